package app.ui

import com.tormetia.app.data.Chapter
import com.tormetia.app.data.QuestionWithChapter

suspend fun loadChapterQuestionsTask(activity: com.tormetia.app.QuestionManageActivity): List<QuestionWithChapter> {
    // chapterPosition is a 1-based index into chapters. A value of 0 or one out of range loads all
    // chapters.
    val chapterId = if (activity.chapterPosition > 0 && activity.chapterPosition - 1 < activity.chapters.size) {
        (activity.chapters[activity.chapterPosition - 1] as Chapter).id
    } else {
        -1L
    }
    val questions = if (chapterId > 0) {
        activity.dao.getSubjectQuestionsByChapter(activity.subjectId, chapterId)
    } else {
        activity.dao.getSubjectQuestions(activity.subjectId)
    }
    // validFilter 1 keeps only valid questions, 2 keeps only invalid ones, and anything else keeps
    // all.
    return when (activity.validFilter) {
        1 -> questions.filter { it.isValid }
        2 -> questions.filterNot { it.isValid }
        else -> questions
    }
}
