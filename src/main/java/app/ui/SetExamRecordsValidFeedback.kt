/*
 * Marks or unmarks the selected exam records as valid on the IO dispatcher, then confirms with a
 * toast holding count, leaves selection mode and reloads the history.
 */
@file:JvmName("SetExamRecordsValidFeedback")

package app.ui

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setExamRecordsValidFeedback(
    activity: com.tormetia.app.ExamHistoryActivity,
    valid: Boolean,
    count: Int,
) {
    // Only the database update runs on IO; withContext then returns, so the toast and view calls
    // below run on the caller's dispatcher.
    withContext(Dispatchers.IO) { ExamRecordValidityUpdater(activity, valid).update() }
    Toast.makeText(
        activity,
        activity.getString(
            if (valid) {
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
