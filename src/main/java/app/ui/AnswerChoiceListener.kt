package app.ui

import android.widget.RadioButton
import android.widget.RadioGroup
import com.tormetia.app.PracticeActivity

/**
 * 答案单选组监听器
 * 多选时按已选答案恢复各选项的选中状态
 */
class AnswerChoiceListener(
    private val multipleChoice: Boolean,
    private val practiceActivity: PracticeActivity,
    private val selectedAnswers: MutableList<String>
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Single choice leaves RadioGroup behaviour unchanged. Multiple choice overrides every change
     * so the buttons mirror selectedAnswers, matched by button text.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (multipleChoice) {
            // 多选题：保持各选项的选中状态与已选答案一致
            // The listener is off while the loop checks buttons, so those changes do not call it
            // again.
            group.setOnCheckedChangeListener(null)
            for (i in 0 until group.childCount) {
                // Every child must be a RadioButton, or this cast throws.
                val child = group.getChildAt(i) as RadioButton
                val text = child.text.toString()
                child.isChecked = selectedAnswers.contains(text)
            }
            group.setOnCheckedChangeListener(this)
        }
    }
}
