/*
 * Shows a list dialog of the given subjects' names and hands the tapped name to onPick. Cancel
 * closes it without calling back.
 */
package com.tormetia.app

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tormetia.app.data.SubjectWithCounts

/**
 * 收藏题目时的科目选择对话框
 * 列出全部科目，点选一项后把科目名交给 onPick
 */
class CollectSubjectDialog(
    private val activity: Activity,
    private val subjects: List<SubjectWithCounts>,
    private val onPick: (String) -> Unit
) {
    fun showAddDialog() {
        // names keeps the order of subjects, so the index which reports matches the tapped row. An
        // empty list shows a dialog with only the cancel button.
        val names = subjects.map { it.name }.toTypedArray()
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.quiz_pick_subject)
            .setItems(names) { _, which -> onPick(names[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
