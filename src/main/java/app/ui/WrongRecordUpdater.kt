package app.ui

import com.tormetia.app.PracticeActivity
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.Question

/**
 * 错题记录更新器
 * 处理错题本的增删改操作
 */
class WrongRecordUpdater(
    private val activity: PracticeActivity,
    private val removeWrong: Boolean,
    private val question: Question,
    private val answers: List<String>
) {
    suspend fun update() {
        val dao = AppDatabase.getInstance(activity).questionDao()

        // removeWrong deletes the question's wrong record. Otherwise the question is recorded with
        // the current time as wrongAt.
        if (removeWrong) {
            // 从错题本删除
            dao.deleteWrongByQuestion(question.id)
        } else {
            // 记录到错题本，未作答时记为“未作答”
            val userAnswer = answers.joinToString("；").ifEmpty { "未作答" }
            // Multiple answers are joined with a full-width semicolon. No answers are stored as
            // the "未作答" placeholder.
            dao.upsertWrongRecord(
                questionId = question.id,
                wrongAnswer = userAnswer,
                wrongAt = System.currentTimeMillis()
            )
        }
    }
}
