/*
 * Loads the cleared exam records through the dao from the AppDatabase instance, not from an
 * activity field; the caller chooses the dispatcher.
 */
package app.ui

import com.tormetia.app.ClearedExamHistoryActivity
import com.tormetia.app.data.AppDatabase

class LoadClearedRecordsJob(private val activity: ClearedExamHistoryActivity) {
    suspend fun run(): List<com.tormetia.app.data.ExamRecord> {
        val db = AppDatabase.getInstance(activity)
        val dao = db.questionDao()

        return dao.getClearedExamRecords()
    }
}
