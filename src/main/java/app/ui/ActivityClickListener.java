/*
 * A single click listener class serves several screens, and the integer kind picks the behaviour
 * when the click arrives. The first two kinds simply close their screen. Kind 2 builds a
 * text-input dialog on the main screen and hands both the input field and the activity to
 * DialogClickHandler, which runs when OK is pressed. The target is stored untyped and is only cast
 * inside onClick, so a wrong pairing is not noticed until the user taps.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.tormetia.app.ClearedExamHistoryActivity;
import com.tormetia.app.ExamHistoryDetailActivity;
import com.tormetia.app.MainActivity;
import androidx.appcompat.app.AlertDialog;

/**
 * The kind fixes the target type: 0 needs ClearedExamHistoryActivity, 1 ExamHistoryDetailActivity
 * and 2 MainActivity; any other kind does nothing. A mismatched target throws
 * ClassCastException.
 */
public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Held as Object so one class can serve three activity types; its real type must match kind.
     */
    public final Object target;
    public final int kind;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClearedExamHistoryActivity activity = (ClearedExamHistoryActivity) this.target;
                int ignored = ClearedExamHistoryActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 1: {
                ExamHistoryDetailActivity activity = (ExamHistoryDetailActivity) this.target;
                int ignored = ExamHistoryDetailActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.target;
                int ignored = MainActivity.DEFAULT_VALUE;
                // The input field is created in code with the activity as its context; setPadding
                // takes pixel values, so 48 and 32 are raw pixels, not dp.
                EditText input = new EditText(activity);
                input.setHint(activity.getString(2131755138));
                input.setPadding(48, 32, 48, 16);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(2131755363);
                builder.setView(input);
                // The handler receives the EditText itself rather than its text, so it sees
                // whatever has been typed when OK is pressed.
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(2, input, activity));
                // A null listener means Cancel only dismisses the dialog.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                break;
            }
        }
    }
}
