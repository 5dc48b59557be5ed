/*
 * Deletes the selected exam records off the main thread, then shows a count toast, leaves
 * selection mode and reloads the history list.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun examHistoryDeleteTask(activity: com.tormetia.app.ExamHistoryActivity, count: Int) {
    withContext(Dispatchers.IO) { deleteExamRecordsTask(activity) }
    // The count argument only fills the message and is never checked against how many rows were
    // deleted.
    Toast.makeText(
        activity,
        activity.getString(com.tormetia.app.R.string.exam_history_deleted, count),
        Toast.LENGTH_SHORT,
    ).show()
    activity.exitSelectionMode()
    activity.loadHistory()
}
