/*
 * Runs QuestionImportTask.restore on the IO dispatcher with both JSON strings and the
 * clearExisting flag, returning whatever restore returns.
 */
package app.ui

import app.api.QuestionImportTask
import com.tormetia.app.data.QuestionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SnapshotRestoreJob(private val dao: QuestionDao, private val bankJson: String, private val examJson: String, private val clearExisting: Boolean) {
    suspend fun run() = withContext(Dispatchers.IO) {
        QuestionImportTask(dao, bankJson, examJson, clearExisting).restore()
    }
}
