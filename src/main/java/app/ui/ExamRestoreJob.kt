/*
 * Restores a cleared exam record off the main thread, confirms it with a toast, and then refreshes
 * the cleared-history list.
 */
package app.ui

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tormetia.app.ClearedExamHistoryActivity
import com.tormetia.app.R
import com.tormetia.app.data.ExamRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Restore one history item from the cleared-history page.
 */
internal suspend fun examRestoreJob(activity: ClearedExamHistoryActivity, record: ExamRecord) {
    withContext(Dispatchers.IO) { examRecordRestoreJob(activity, record) }
    Toast.makeText(activity, R.string.exam_record_restored, Toast.LENGTH_SHORT).show()
    // The refresh runs as a separate coroutine in the activity's lifecycle scope, so this function
    // returns without waiting for it.
    activity.lifecycleScope.launch { RefreshClearedHistoryJob(activity).run() }
}
