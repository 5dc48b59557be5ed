/*
 * Checks on the IO dispatcher whether any subject holds questions. If one does, it passes a
 * timestamped JSON file name to the activity's pickFileLauncher; if not, it shows a no-data toast.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.ImportExportActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BackupExportJob(private val activity: ImportExportActivity) {
    suspend fun run() {
        val subjects = withContext(Dispatchers.IO) { LoadSubjectsWithCountsJob(activity).run() }
        if (subjects.isEmpty() || subjects.all { it.questionCount == 0 }) {
            Toast.makeText(activity, R.string.toast_no_data_to_backup, Toast.LENGTH_SHORT).show()
            return
        }
        // The stamp follows yyyyMMdd_HHmm: the date digits, an underscore, then the 24-hour hour
        // and minute.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault()).format(Date())
        activity.pickFileLauncher.launch("i刷题_备份_$stamp.json")
    }
}
