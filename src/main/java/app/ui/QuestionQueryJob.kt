package app.ui

import app.api.QuestionImportTask
import com.tormetia.app.data.QuestionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionQueryJob(private val dao: QuestionDao, private val subjectName: String, private val chapterName: String, private val clearExisting: Boolean) {
    /**
     * Moves the import onto Dispatchers.IO; clearExisting is passed unchanged to
     * QuestionImportTask.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        QuestionImportTask(dao, subjectName, chapterName, clearExisting).restore()
    }
}
