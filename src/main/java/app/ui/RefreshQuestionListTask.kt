/*
 * Reloads the filtered question list off the main thread, swaps it into the activity, then
 * refreshes the adapter, the empty text and the selection UI.
 */
@file:JvmName("RefreshQuestionListTask")

package app.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshQuestionListTask(activity: com.tormetia.app.QuestionManageActivity) {
    val loaded = withContext(Dispatchers.IO) { loadChapterQuestionsTask(activity) }
    activity.questions.clear()
    activity.questions.addAll(loaded)
    // Prunes selections that the new chapter or validity filter no longer shows.
    activity.selectedIds.retainAll(activity.questions.map { question -> question.id }.toSet())
    activity.adapter.notifyDataSetChanged()
    // The empty-state text shows only when no question passes the filter.
    activity.binding.emptyText.visibility = if (activity.questions.isEmpty()) View.VISIBLE else View.GONE
    activity.updateSelectionUi()
}
