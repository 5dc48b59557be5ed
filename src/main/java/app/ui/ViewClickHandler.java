/*
 * Routes plain clicks for several screens, and kind sets how target and payload are cast. Kind 0
 * handles taps on RecordAdapter record rows. Kind 1 removes a row from EditQuestionActivity's
 * form. Kind 2 handles taps on QuestionListAdapter records. Any other kind serves a snackbar
 * action.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.tormetia.app.EditQuestionActivity;
import app.binding.FormBinding;
import com.tormetia.app.data.ExamRecord;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ViewClickHandler(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final RecordAdapter recordAdapter = (RecordAdapter) this.target;
                final ExamRecord examRecord = (ExamRecord) this.payload;
                ((ExamRecordClickHandler) recordAdapter.onEdit).invoke(examRecord);
                return;
            }
            case 1: {
                final EditQuestionActivity editQuestionActivity = (EditQuestionActivity) this.target;
                final View view2 = (View) this.payload;
                final FormBinding binding = editQuestionActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Removal needs more than two children. A container with 3 children drops to 2, so
                // the count never falls below two. At 2 or fewer, a toast is shown and nothing is
                // removed.
                if (binding.container.getChildCount() <= 2) {
                    Toast.makeText(editQuestionActivity, 2131755265, 0).show();
                    return;
                }
                final FormBinding binding2 = editQuestionActivity.binding;
                if (binding2 != null) {
                    // The view removed is the payload given at construction, not the clicked view.
                    binding2.container.removeView(view2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                final QuestionListAdapter questionListAdapter = (QuestionListAdapter) this.target;
                final ExamRecord examRecord2 = (ExamRecord) this.payload;
                ((ExamRecordAction) questionListAdapter.onItemClick).invoke(examRecord2);
                return;
            }
            // A snackbar action: runs its listener, then dismisses the snackbar.
            default: {
                ((View.OnClickListener) this.payload).onClick(view);
                ((Snackbar) this.target).dismiss();
                return;
            }
        }
    }
}
