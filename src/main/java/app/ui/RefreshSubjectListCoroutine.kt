/*
 * Reloads subjects on IO, then refills the activity's shared list in place, notifies the adapter,
 * and shows titleView only when no subjects remain.
 */
package app.ui

import android.view.View
import com.tormetia.app.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.refreshSubjectListCoroutine() {
        // 在 IO 线程中加载科目和题目数量
        val subjectsWithCounts = withContext(Dispatchers.IO) {
           loadSubjectsWithCountsCoroutine()
        }

        subjects.clear()
        subjects.addAll(subjectsWithCounts)
        adapter.notifyDataSetChanged()

        // 更新空状态显示
        binding.titleView.visibility = if (subjects.isEmpty()) View.VISIBLE else View.GONE
    }
