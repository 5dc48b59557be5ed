/*
 * Writes an export of all questions to a URI chosen by the caller and reports the result on the
 * import/export screen. Database reads and the write run on the IO dispatcher, while the status
 * and toast calls return to the caller's context.
 */
package app.ui

import android.net.Uri
import android.widget.Toast
import com.tormetia.app.ImportExportActivity
import com.tormetia.app.R
import com.tormetia.app.data.SubjectWithCounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun backupToUriJob(activity: ImportExportActivity, uri: Uri) {
    try {
        val subjects: List<SubjectWithCounts> = withContext(Dispatchers.IO) { loadSubjectCountsTask(activity) }
        // For example, subjects with 12 and 30 questions give 42 in the done message.
        val totalQuestions = subjects.sumOf { it.questionCount }

        val data = withContext(Dispatchers.IO) { exportQuestionsTask(activity) }
        withContext(Dispatchers.IO, WriteBytesCoroutine(activity, uri, data, null) as suspend CoroutineScope.() -> Unit)

        val message = activity.getString(R.string.backup_export_done, totalQuestions)
        activity.showStatus(true, message)
        Toast.makeText(activity, activity.getString(R.string.backup_export_done, totalQuestions), Toast.LENGTH_LONG).show()
    } catch (error: Exception) {
        activity.showStatus(false, activity.getString(R.string.backup_export_failed, error.message))
    } finally {
        // Runs on success and on failure alike.
        activity.setBusy(false)
    }
}
