package app.ui

import com.tormetia.app.QuestionManageActivity
import com.tormetia.app.data.ChapterWithCount

/**
 * Chapters are scoped to activity.subjectId as read when this call runs.
 */
suspend fun LoadChaptersTask(activity: QuestionManageActivity): List<ChapterWithCount> {
    return activity.questionDao.getChaptersBySubject(activity.subjectId)
}
