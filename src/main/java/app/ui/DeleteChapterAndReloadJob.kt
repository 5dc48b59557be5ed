/*
 * Deletes the chapter through DeleteChapterJob on the IO dispatcher, then reloads the activity's
 * chapters; exceptions are not caught here and reach the caller.
 */
package app.ui

import com.tormetia.app.SubjectActivity
import com.tormetia.app.data.ChapterWithCounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteChapterAndReloadJob(private val activity: SubjectActivity, private val chapter: ChapterWithCounts) {
    suspend fun run() {
        withContext(Dispatchers.IO) { DeleteChapterJob(activity, chapter).run() }
        activity.loadChapters()
    }
}
