/*
 * Restores one cleared exam record through the shared database's question DAO, passing only the
 * record's id.
 */
package app.ui

import com.tormetia.app.ClearedExamHistoryActivity
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.ExamRecord

/**
 * Restore one cleared exam record.
 */
internal suspend fun examRecordRestoreJob(activity: ClearedExamHistoryActivity, record: ExamRecord) {
    val dao = AppDatabase.getInstance(activity).questionDao()
    dao.restoreExamRecord(record.id)
}
