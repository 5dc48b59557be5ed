@file:JvmName("ExamHistoryDeleteFeedback")

package app.ui

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun examHistoryDeleteFeedback(
    activity: com.tormetia.app.ExamHistoryActivity,
    success: Boolean,
    count: Int,
) {
    // The status change finishes off the main thread before the toast, selection exit and reload
    // run.
    withContext(Dispatchers.IO) { ExamRecordValidator(activity, success).validate() }
    Toast.makeText(
        activity,
        activity.getString(
            if (success) {
                com.tormetia.app.R.string.exam_history_marked
            } else {
                com.tormetia.app.R.string.exam_history_unmarked
            },
            count,
        ),
        Toast.LENGTH_SHORT,
    ).show()
    activity.exitSelectionMode()
    activity.loadHistory()
}
