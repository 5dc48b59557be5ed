/*
 * Picks the questions for a practice session from one of three sources, checked in this order. The
 * wrong-question book is used when wrongSubjectId is positive, a random draw per type when
 * subjectId is positive, and otherwise the chapter from the intent. The wrong-book and chapter
 * paths keep only questions whose isValid is true.
 */
package app.ui

import com.tormetia.app.PracticeActivity
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.Question

/**
 * 练习题目加载器
 * 根据不同来源加载题目
 */
class PracticeQuestionLoader(
    private val activity: PracticeActivity,
    private val subjectId: Long
) {
    suspend fun load(): List<Question> {
        return if (activity.wrongSubjectId > 0) {
            // 错题本模式
            AppDatabase.getInstance(activity).questionDao()
                .getWrongQuestionsBySubject(activity.wrongSubjectId)
                .map { wq ->
                    Question(
                        id = wq.id,
                        bankId = wq.bankId,
                        chapterId = wq.chapterId,
                        type = wq.type,
                        question = wq.question,
                        options = wq.options,
                        answer = wq.answer,
                        analysis = wq.analysis,
                        isValid = wq.isValid
                    )
                }
                .filter { it.isValid }
        } else if (subjectId > 0) {
            // 按科目练习
            val allQuestions = AppDatabase.getInstance(activity).questionDao()
                .getValidQuestionsBySubject(subjectId)
            // Per-type draw counts come from intent extras, with defaults of 5 single, 3 multiple,
            // 3 judge and 2 essay.
            val counts = linkedMapOf(
                "single" to activity.intent.getIntExtra("exam_count_single", 5),
                "multiple" to activity.intent.getIntExtra("exam_count_multiple", 3),
                "judge" to activity.intent.getIntExtra("exam_count_judge", 3),
                "essay" to activity.intent.getIntExtra("exam_count_essay", 2)
            )
            val byType = allQuestions.groupBy { it.type }
            buildList {
                // Results follow the order of QUESTION_TYPES, and questions of any other type are
                // left out.
                PracticeActivity.QUESTION_TYPES.forEach { type ->
                    val pool = byType[type].orEmpty()
                    val need = counts[type] ?: 0
                    // take returns the whole shuffled pool when it is smaller than need, so 3
                    // single questions with a count of 5 yields all 3.
                    addAll(pool.shuffled().take(need))
                }
            }
        } else {
            // 单章节练习
            val chapterId = activity.intent.getLongExtra("chapter_id", -1L)
            if (chapterId > 0) {
                AppDatabase.getInstance(activity).questionDao()
                    .getQuestionsByChapter(chapterId)
                    .filter { it.isValid }
            } else {
                emptyList()
            }
        }
    }
}
