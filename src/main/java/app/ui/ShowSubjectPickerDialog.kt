/*
 * Loads all subjects with their counts off the main thread. It then shows them labelled with
 * question counts, or a toast if there are none, and passes a tap to SubjectPickListener with 0.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.MyActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.appcompat.app.AlertDialog

/**
 * 弹出科目选择对话框。
 *
 * 协程版：IO 线程加载科目列表 → 构建名称（题目数）列表 → 单选列表对话框。
 */
internal suspend fun MyActivity.showSubjectPickerDialog() {
    val subjects = withContext(Dispatchers.IO) {
        loadSubjectsWithCounts()
    }
    if (subjects.isEmpty()) {
        Toast.makeText(this, R.string.toast_no_subjects, Toast.LENGTH_SHORT).show()
        return
    }
    // Labels keep the order of the subjects, so a tapped index matches the list given to the
    // listener.
    val names = subjects.map { "${it.name}（${it.questionCount} 题）" }.toTypedArray()
    AlertDialog.Builder(this)
        .setTitle(R.string.quiz_pick_subject)
        .setItems(names, SubjectPickListener(subjects, this, 0))
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
