/*
 * Fetches the chapters with their counts for the activity's current subjectId from its dao.
 */
package app.ui

import com.tormetia.app.SubjectActivity
import com.tormetia.app.data.ChapterWithCounts

class LoadChaptersWithCountsJob(private val activity: SubjectActivity) {
    suspend fun run(): List<ChapterWithCounts> = activity.dao.getChaptersWithCounts(activity.subjectId)
}
