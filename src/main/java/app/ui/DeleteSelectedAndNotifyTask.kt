/*
 * Deletes all selected question ids in one DAO call on the IO dispatcher, then shows a count
 * toast, leaves selection mode and reloads the list.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.QuestionManageActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSelectedAndNotifyTask(activity: QuestionManageActivity, selectedCount: Int) {
    withContext(Dispatchers.IO) {
        activity.questionDao.deleteQuestionsByIds(activity.selectedIds.toList())
    }
    // The count in the message comes from the caller's argument, not from the size of selectedIds.
    Toast.makeText(activity, activity.getString(R.string.questions_deleted, selectedCount), Toast.LENGTH_SHORT).show()
    activity.exitSelectionMode()
    activity.loadQuestions()
}
