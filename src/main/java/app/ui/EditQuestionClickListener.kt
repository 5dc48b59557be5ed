/*
 * Handles the edit-question screen's button clicks, chosen by the action code: 0 closes the
 * screen, 1 appends an empty option row, and any other value validates the form and saves. Saving
 * reads the content, type, options, explanation, chapter and enabled switch from the activity's
 * binding. It turns the option rows into JSON text and an answer string according to the question
 * type, then copies the loaded question with these values. The copy goes to
 * QuestionUpdateAndFinish inside the activity's lifecycle scope. Each failed check shows a toast
 * and returns without saving.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetia.app.EditQuestionActivity
import com.tormetia.app.R
import kotlinx.coroutines.launch

/**
 * EditQuestionActivity 按钮点击路由器，通过 [action] 区分：
 * - 0：取消编辑并返回
 * - 1：向选项列表追加一行空选项
 * - 其他：保存题目修改，校验内容/选项/答案后提交更新
 */
internal class EditQuestionClickListener internal constructor(
    private val activity: EditQuestionActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.addOptionRow("", false, true, false)
            }
            else -> {
                // Saving needs the loaded question as the base for copy, so if it has not loaded
                // yet the click does nothing.
                val original = activity.question ?: return
                val content = activity.binding.questionInput.text.toString().trim()
                if (content.isEmpty()) {
                    activity.showToast(R.string.toast_input_content)
                    return
                }

                // A spinner position outside QUESTION_TYPES falls back to single choice.
                val questionType = EditQuestionActivity.QUESTION_TYPES.getOrElse(
                    activity.binding.typeSpinner.selectedItemPosition
                ) { "single" }
                // Each pair holds an option's text and whether that option is marked correct, as
                // the checks below use it.
                val opts = activity.readOptions()
                val answer: String
                val options: String

                when (questionType) {
                    "essay" -> {
                        answer = activity.binding.essayAnswerInput.text.toString().trim()
                        if (answer.isEmpty()) {
                            activity.showToast(R.string.toast_essay_answer_required)
                            return
                        }
                        // Essay questions keep no options, which are stored as an empty JSON
                        // array.
                        options = "[]"
                    }
                    "judge" -> {
                        if (opts.any { it.first.isEmpty() }) {
                            // 有选项内容为空
                            activity.showToast(2131755266)
                            return
                        }
                        if (opts.count { it.second } != 1) {
                            activity.showToast(R.string.edit_question_judge_multi)
                            return
                        }
                        // For judge questions the answer is the text of the correct option, not a
                        // letter.
                        answer = opts.first { it.second }.first
                        options = activity.gson.toJson(opts.map { it.first })
                    }
                    else -> {
                        if (opts.size < 2) {
                            activity.showToast(R.string.toast_choice_min)
                            return
                        }
                        if (opts.any { it.first.isEmpty() }) {
                            // 有选项内容为空
                            activity.showToast(2131755266)
                            return
                        }
                        val correctIndexes = opts.mapIndexed { i, p -> if (p.second) i else -1 }
                            .filter { it >= 0 }
                        if (if (questionType == "single") correctIndexes.size != 1 else correctIndexes.isEmpty()) {
                            activity.showToast(
                                if (questionType == "single") R.string.toast_single_correct_one
                                else R.string.toast_multiple_correct_min
                            )
                            return
                        }
                        // Indexes become letters, so correct rows 0 and 2 give "A,C".
                        answer = correctIndexes.joinToString(",") { ('A' + it).toString() }
                        options = activity.gson.toJson(opts.map { it.first })
                    }
                }

                // A blank explanation is stored as null.
                val title = activity.binding.analysisInput.text.toString().trim().ifEmpty { null }
                // If no chapter is selected or the position is out of range, the question stays in
                // its current chapter.
                val pendingTargetChapterId = activity.pendingOptions
                    .getOrNull(activity.binding.chapterSpinner.selectedItemPosition)
                    ?.id
                    ?: original.chapterId
                val updated = original.copy(
                    chapterId = pendingTargetChapterId,
                    type = questionType,
                    question = content,
                    options = options,
                    answer = answer,
                    analysis = title,
                    isValid = activity.binding.enableSwitch.isChecked,
                )
                // The update runs in a coroutine tied to the activity's lifecycle, so it is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    app.ui.QuestionUpdateAndFinish(activity, updated).run()
                }
            }
        }
    }
}
