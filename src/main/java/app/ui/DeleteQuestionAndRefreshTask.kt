/*
 * Deletes one question by id on the IO dispatcher, then, back in the caller's context, shows a
 * short toast and reloads the activity's question list.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.QuestionManageActivity
import com.tormetia.app.R
import com.tormetia.app.data.QuestionWithChapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteQuestionAndRefreshTask(activity: QuestionManageActivity, questionToDelete: QuestionWithChapter) {
    withContext(Dispatchers.IO) {
        activity.questionDao.deleteQuestionById(questionToDelete.id)
    }
    Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show()
    activity.loadQuestions()
}
