package app.ui

import com.tormetia.app.data.Chapter
import com.tormetia.app.data.QuestionWithChapter

suspend fun loadChapterQuestionsTask(activity: com.tormetia.app.QuestionManageActivity): List<QuestionWithChapter> {
    // pendingCount is a 1-based index into items. A value of 0 or one out of range loads all
    // chapters.
    val chapterId = if (activity.pendingCount > 0 && activity.pendingCount - 1 < activity.items.size) {
        (activity.items[activity.pendingCount - 1] as Chapter).id
    } else {
        -1L
    }
    val questions = if (chapterId > 0) {
        activity.dao.getSubjectQuestionsByChapter(activity.subjectId, chapterId)
    } else {
        activity.dao.getSubjectQuestions(activity.subjectId)
    }
    // lastCount 1 keeps only valid questions, 2 keeps only invalid ones, and anything else keeps
    // all.
    return when (activity.lastCount) {
        1 -> questions.filter { it.isValid }
        2 -> questions.filterNot { it.isValid }
        else -> questions
    }
}
