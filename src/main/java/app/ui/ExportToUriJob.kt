/*
 * Writes a template to the chosen Uri by running TemplateExporter as the block for the IO
 * dispatcher. On success it reports through showStatus and a long toast; on any exception it shows
 * a failure status with the exception's message instead.
 */
package app.ui

import android.net.Uri
import android.widget.Toast
import com.tormetia.app.ImportExportActivity
import com.tormetia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportToUriJob(private val activity: ImportExportActivity, private val uri: Uri) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO, TemplateExporter(activity, uri, null) as suspend CoroutineScope.() -> Unit)
            activity.showStatus(true, activity.getString(R.string.template_saved))
            Toast.makeText(activity, R.string.template_saved, Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            activity.showStatus(false, activity.getString(R.string.template_fail, e.message))
        }
    }
}
