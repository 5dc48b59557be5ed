/*
 * Writes the given question to the database through the activity's questionDao updateQuestion
 * call.
 */
package app.ui

import com.tormetia.app.EditQuestionActivity
import com.tormetia.app.data.Question

/**
 * 题目更新器：独立负责数据库更新逻辑
 */
class QuestionUpdater(
    private val activity: EditQuestionActivity,
    private val question: Question
) {
    suspend fun update() {
        activity.questionDao.updateQuestion(question)
    }
}
