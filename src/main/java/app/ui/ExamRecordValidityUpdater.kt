/*
 * Sets the validity of every exam record whose id is in the activity's selectedIds to the given
 * flag.
 */
package app.ui

import com.tormetia.app.ExamHistoryActivity

/**
 * 考试记录有效性设置器
 * 批量更新选中考试记录的有效性状态
 */
class ExamRecordValidityUpdater(
    private val activity: ExamHistoryActivity,
    private val valid: Boolean
) {
    suspend fun update() {
        val ids = activity.selectedIds.toList()
        activity.questionDao.setExamRecordsValid(ids, valid)
    }
}
