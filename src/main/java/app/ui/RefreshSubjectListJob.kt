/*
 * Reloads the subject's chapters on the IO dispatcher, refills the activity's chapters list in
 * place and refreshes its adapter.
 */
package app.ui

import android.view.View
import com.tormetia.app.SubjectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshSubjectListJob(private val activity: SubjectActivity) {
    suspend fun run() {
        val list = activity.chapters
        val chapters = withContext(Dispatchers.IO) { LoadChaptersWithCountsJob(activity).run() }
        list.clear()
        list.addAll(chapters)
        activity.adapter.notifyDataSetChanged()
        // Here titleView, not a separate empty view, becomes visible when no chapters remain.
        activity.binding.titleView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
