/*
 * Keeps at most one option row's correct checkbox checked in EditQuestionActivity's form while
 * single choice is on. It does this by scanning the rows in binding.container whenever a box
 * becomes checked.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.binding.FormBinding;

import com.tormetia.app.EditQuestionActivity;

import java.util.List;

/**
 * Unchecks the other option rows whenever one is checked while single choice is on,
 * so the "correct" checkboxes act like radio buttons.
 */
public final class SingleChoiceListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean singleChoice;

    public final EditQuestionActivity activity;

    public SingleChoiceListener(boolean _singleChoice, EditQuestionActivity _activity) {
        this.singleChoice = _singleChoice;
        this.activity = _activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List questionTypes = EditQuestionActivity.QUESTION_TYPES;
        // Unchecking is ignored, so clearing the other boxes below does not start another scan
        // through this listener.
        if (isChecked && this.singleChoice) {
            EditQuestionActivity editActivity = this.activity;
            FormBinding binding = editActivity.binding;
            if (binding == null) {
                Q0.g_2.h("binding");
                throw null;
            }

            int childCount = binding.container.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                // The binding is read and null-checked again for each row.
                FormBinding rowBinding = editActivity.binding;
                if (rowBinding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }

                View child = rowBinding.container.getChildAt(i);
                // Each row must hold a checkbox with this id. The row is compared to the clicked
                // box's parent, so the box must sit directly in its row for its own row to be
                // skipped.
                CompoundButton checkBox = (CheckBox) child.findViewById(2131230865);
                if (child != buttonView.getParent() && checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
            }
        }
    }
}
