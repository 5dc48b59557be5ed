/*
 * Fills the question edit form. It fetches the chapter options and the question on the IO
 * dispatcher and stores both on the activity, then builds the chapter and type spinners and sets
 * the text fields and the switch. load must run in a main-thread coroutine, because it touches
 * views between its IO calls. If the question is missing or there are no chapters, it shows a
 * toast and finishes the activity instead.
 */
package app.ui

import android.widget.ArrayAdapter
import android.widget.Toast
import com.tormetia.app.EditQuestionActivity
import com.tormetia.app.R
import com.tormetia.app.data.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 编辑题目加载器
 * 单独负责章节列表和题目数据的加载和表单填充
 */
class EditQuestionLoader(private val activity: EditQuestionActivity) {

    suspend fun load() {
        // 加载章节列表
        activity.pendingOptions = withContext(Dispatchers.IO) {
            activity.loadChaptersBySubject()
        }

        // 加载题目数据
        val question = withContext(Dispatchers.IO) {
            activity.loadQuestionById()
        }

        // Either missing value ends the screen before any field is set, so activity.question is
        // never assigned on that path.
        if (question == null || activity.pendingOptions.isEmpty()) {
            Toast.makeText(activity, R.string.common_question_not_found, Toast.LENGTH_SHORT).show()
            activity.finish()
            return
        }

        activity.question = question

        // 设置章节下拉框
        val labels = activity.pendingOptions.map { it.name }
        activity.binding.chapterSpinner.adapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, labels)
        val index = activity.pendingOptions.indexOfFirst { it.id == question.chapterId }
        if (index >= 0) {
            activity.binding.chapterSpinner.setSelection(index)
        }

        // 设置题型下拉框
        val typeLabels = listOf(
            activity.getString(R.string.type_single),
            activity.getString(R.string.type_multiple),
            activity.getString(R.string.type_judge),
            activity.getString(R.string.type_essay)
        )
        activity.binding.typeSpinner.onItemSelectedListener = null
        activity.binding.typeSpinner.adapter =
            ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, typeLabels)
        // A type not in QUESTION_TYPES gives indexOf -1, which takeIf turns into null, so the
        // spinner falls back to position 0.
        val typeIndex = EditQuestionActivity.QUESTION_TYPES.indexOf(question.type).takeIf { it >= 0 } ?: 0
        activity.binding.typeSpinner.setSelection(typeIndex)
        activity.binding.typeSpinner.onItemSelectedListener = activity.reloadAction

        // 填充输入框
        activity.binding.questionInput.setText(question.question)
        activity.binding.analysisInput.setText(question.analysis ?: "")
        activity.binding.enableSwitch.isChecked = question.isValid
        activity.showQuestionType(question.type, true)
    }
}
