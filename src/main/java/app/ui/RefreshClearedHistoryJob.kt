/*
 * Reloads the cleared exam records on the IO dispatcher, swaps them into the activity's records
 * list in place, and refreshes the adapter and the empty view.
 */
package app.ui

import android.view.View
import com.tormetia.app.ClearedExamHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshClearedHistoryJob(private val activity: ClearedExamHistoryActivity) {
    suspend fun run() {
        val list = activity.records
        val fresh = withContext(Dispatchers.IO) { LoadClearedRecordsJob(activity).run() }

        // The list is cleared only after the fetch returns, so the old rows stay visible while
        // loading.
        list.clear()
        list.addAll(fresh)
        activity.adapter.notifyDataSetChanged()
        activity.binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
