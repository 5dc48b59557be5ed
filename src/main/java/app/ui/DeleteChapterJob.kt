/*
 * Removes a chapter by its id through the activity's dao, on whatever dispatcher calls it.
 */
package app.ui

import com.tormetia.app.SubjectActivity
import com.tormetia.app.data.ChapterWithCounts

class DeleteChapterJob(private val activity: SubjectActivity, private val chapter: ChapterWithCounts) {
    suspend fun run() {
        activity.dao.deleteChapter(chapter.id)
    }
}
