package app.ui

import com.tormetia.app.QuestionManageActivity
import com.tormetia.app.data.Chapter

/**
 * Returns the chapters of the activity's current subject straight from its DAO, without switching
 * dispatcher.
 */
suspend fun loadChaptersTask(activity: QuestionManageActivity): List<Chapter> {
    return activity.questionDao.getChaptersBySubject(activity.subjectId)
}
