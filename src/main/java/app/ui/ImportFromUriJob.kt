/*
 * Imports a question bank from a Uri in three stages. The text is read on the IO dispatcher,
 * parsed on the Default dispatcher, and stored by QuestionImporter back on IO. Both success and
 * failure are reported through showStatus.
 */
package app.ui

import app.api.ImportData
import android.net.Uri
import android.widget.Toast
import com.tormetia.app.ImportExportActivity
import com.tormetia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportFromUriJob(private val activity: ImportExportActivity, private val uri: Uri) {
    suspend fun run() {
        try {
            val json = withContext(Dispatchers.IO, ReadTextTask(activity, uri, null) as suspend CoroutineScope.() -> String)
            val data = withContext(Dispatchers.Default, ParseQuestionBankTask(json, null) as suspend CoroutineScope.() -> ImportData)

            withContext(Dispatchers.IO) { QuestionImporter.importQuestions(data, activity) }

            // The count is the number of parsed questions, not anything the importer returns.
            val qCount = data.questions.size
            activity.showStatus(true, activity.getString(R.string.import_success, qCount))
            Toast.makeText(activity, activity.getString(R.string.import_success, qCount), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            activity.showStatus(false, activity.getString(R.string.import_fail_detail, e.message))
        } finally {
            // Runs after success and failure alike, so the busy state is always released.
            activity.setBusy(false)
        }
    }
}
