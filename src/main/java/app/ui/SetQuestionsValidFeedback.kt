/*
 * Sets the selected questions' valid flag off the main thread, then shows a toast with count,
 * leaves selection mode and reloads questions through the activity's companion loader.
 */
@file:JvmName("SetQuestionsValidFeedback")

package app.ui

import android.widget.Toast
import com.tormetia.app.QuestionManageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setQuestionsValidFeedback(
    activity: com.tormetia.app.QuestionManageActivity,
    valid: Boolean,
    count: Int,
) {
    // The update reads selectedIds, so it must finish before exitSelectionMode runs below.
    withContext(Dispatchers.IO) { setQuestionsValidTask(activity, valid) }
    Toast.makeText(
        activity,
        activity.getString(
            if (valid) {
                // valid picks the message: true gives the marked-valid string, false the
                // marked-invalid one.
                com.tormetia.app.R.string.questions_marked_valid
            } else {
                com.tormetia.app.R.string.questions_marked_invalid
            },
            count,
        ),
        Toast.LENGTH_SHORT,
    ).show()
    activity.exitSelectionMode()
    QuestionManageActivity.loadQuestions(activity)
}
