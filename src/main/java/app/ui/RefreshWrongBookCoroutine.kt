/*
 * Fetches the wrong questions on IO, then updates the list, the empty state and the practice
 * button on the caller's thread.
 */
@file:JvmName("RefreshWrongBookCoroutine")

package app.ui

import android.view.View
import com.tormetia.app.R
import com.tormetia.app.WrongBookActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 重新加载错题并更新列表、空状态和练习按钮
suspend fun WrongBookActivity.refreshWrongBookCoroutine() {
    val newQuestions = withContext(Dispatchers.IO) {
        loadWrongQuestionsCoroutine()
    }
    // The list is refilled before the empty-state and button lines below, because they read its
    // new size.
    wrongQuestions.clear()
    wrongQuestions.addAll(newQuestions)
    adapter.notifyDataSetChanged()

    binding.emptyState.visibility = if (wrongQuestions.isEmpty()) View.VISIBLE else View.GONE
    binding.btnStartPractice.isEnabled = wrongQuestions.isNotEmpty()
    binding.btnStartPractice.text = getString(R.string.wrong_count, wrongQuestions.size)
}
