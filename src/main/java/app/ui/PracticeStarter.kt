/*
 * Starts a practice session. It loads the questions on the IO dispatcher, then resets the
 * activity's progress state and shows the first question.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.PracticeActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 练习启动器
 * 加载题目并初始化状态
 */
class PracticeStarter(private val activity: PracticeActivity) {
    suspend fun start() {
        val subjectId = activity.intent.getLongExtra("subject_exam_id", -1)
        val allQuestions = withContext(Dispatchers.IO) {
            PracticeQuestionLoader(activity, subjectId).load()
        }
        // With no questions the activity finishes with a toast, and none of its state is reset.
        if (allQuestions.isEmpty()) {
            Toast.makeText(activity, R.string.common_question_not_found, Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }
        // Index, score, flags and per-index maps are reset before showQuestion, so the session
        // begins at the first question.
        activity.questions = PracticeActivity.shuffleByType(activity.mode, allQuestions)
        activity.currentIndex = 0
        activity.correctCount = 0
        activity.showingResult = false
        activity.submitted = false
        activity.answersByIndex.clear()
        activity.judgedByIndex.clear()
        activity.showQuestion()
    }
}
