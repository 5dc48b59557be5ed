/*
 * Writes an exam record with its answers through the DAO, then runs the optional callback on the
 * main dispatcher.
 */
package app.ui

import com.tormetia.app.PracticeActivity
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.ExamAnswer
import com.tormetia.app.data.ExamRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 考试记录保存器
 * 负责将交卷数据写入考试记录表并触发后续逻辑
 */
class ExamRecordSaver(
    private val callback: (() -> Unit)?,
    private val activity: PracticeActivity,
    private val record: ExamRecord,
    private val answers: ArrayList<ExamAnswer>
) {

    suspend fun save() {
        // Any exception from the insert is caught and dropped, so the callback runs whether or not
        // the write succeeded.
        runCatching {
            AppDatabase.getInstance(activity).questionDao().insertExamWithAnswers(record, answers)
        }
        if (callback != null) {
            withContext(Dispatchers.Main) {
                callback()
            }
        }
    }
}
