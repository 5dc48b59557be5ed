/*
 * Saves the edited question on the IO dispatcher, then shows a done toast and closes the edit
 * screen.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.EditQuestionActivity
import com.tormetia.app.R
import com.tormetia.app.data.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 题目更新编排器
 * 编排更新+提示+返回流程
 */
class QuestionUpdateAndFinish(
    private val activity: EditQuestionActivity,
    private val question: Question
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            QuestionUpdater(activity, question).update()
        }
        // These run only after the update returns, and an exception from it skips them.
        Toast.makeText(activity, R.string.edit_save_done, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
