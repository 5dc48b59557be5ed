/*
 * Reloads exam records on the IO dispatcher, replaces the activity's list with them, then updates
 * the adapter, the empty-state text and the selection UI on the caller's context.
 */
@file:JvmName("RefreshExamHistoryTask")

package app.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshExamHistoryTask(activity: com.tormetia.app.ExamHistoryActivity) {
    val records = withContext(Dispatchers.IO) { loadExamRecordsTask(activity) }
    activity.items.clear()
    activity.items.addAll(records)
    // Drops selected ids whose records vanished, so a later action never targets missing rows.
    activity.selectedIds.retainAll(activity.items.map { record -> record.id }.toSet())
    activity.adapter.notifyDataSetChanged()
    // emptyText is shown only when the list is empty.
    activity.binding.emptyText.visibility = if (activity.items.isEmpty()) View.VISIBLE else View.GONE
    activity.updateSelectionUi()
}
