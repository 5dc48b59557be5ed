/*
 * Loads subjects with their counts on the IO dispatcher and shows them with wrong-answer counts,
 * or a toast if none exist, passing a pick to SubjectPickListener with 1.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.MyActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.appcompat.app.AlertDialog

/**
 * 弹出按科目分类的错题集列表对话框。
 *
 * 协程版：IO 线程加载科目列表（含错题数）→ 筛选有错题的科目 → 构建列表对话框。
 */
internal suspend fun MyActivity.showWrongCountSubjectDialog() {
    val subjects = withContext(Dispatchers.IO) {
        loadSubjectsForDialog()
    }
    if (subjects.isEmpty()) {
        Toast.makeText(this, R.string.toast_no_subjects, Toast.LENGTH_SHORT).show()
        return
    }
    // 只显示有错题的科目；都没有错题时显示全部
    val filtered = subjects.filter { it.wrongCount > 0 }.ifEmpty { subjects }
    val items = filtered.map { "${it.name}（错题 ${it.wrongCount}）" }.toTypedArray()
    AlertDialog.Builder(this)
        .setTitle(R.string.my_wrong_title_by_subject)
        .setItems(items, SubjectPickListener(filtered, this, 1))
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
