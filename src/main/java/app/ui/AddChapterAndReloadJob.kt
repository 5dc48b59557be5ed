/*
 * Runs addChapterJob for chapterName on the IO dispatcher, then reloads the activity's chapters.
 * An exception from either step becomes a short database-error toast carrying its message.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.R
import com.tormetia.app.SubjectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddChapterAndReloadJob(private val activity: SubjectActivity, private val chapterName: String) {
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) { addChapterJob(activity, chapterName) }
            // 重新加载列表
            activity.loadChapters()
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.toast_db_error, e.message), Toast.LENGTH_SHORT).show()
        }
    }
}
