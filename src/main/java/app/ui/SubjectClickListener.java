/*
 * Handles two buttons on SubjectActivity. Kind 0 closes the activity, and any other kind opens a
 * dialog that asks for a new chapter name. The dialog's EditText is handed to DialogClickHandler,
 * so the confirm step reads and trims the text only after the user has typed it.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import com.tormetia.app.SubjectActivity;

import androidx.appcompat.app.AlertDialog;

public final class SubjectClickListener implements View.OnClickListener {
    public final int kind;
    public final SubjectActivity activity;

    public SubjectClickListener(final SubjectActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final SubjectActivity subjectActivity = this.activity;
                final int defaultMode = SubjectActivity.DEFAULT_MODE;
                // Kind 0 only finishes the activity and starts nothing else.
                subjectActivity.finish();
                return;
            }
            default: {
                final SubjectActivity subjectActivity2 = this.activity;
                final int defaultMode2 = SubjectActivity.DEFAULT_MODE;
                // A new EditText is built on each click, so no text carries over from an earlier
                // dialog. The padding values are in pixels.
                final EditText editText = new EditText(subjectActivity2);
                editText.setHint(subjectActivity2.getString(2131755137));
                editText.setPadding(48, 32, 48, 16);
                final AlertDialog.Builder builder = new AlertDialog.Builder(subjectActivity2);
                builder.setTitle(2131755362);
                builder.setView(editText);
                // Kind 6 falls into DialogClickHandler's default branch, which checks the name and
                // runs AddChapterAndReloadJob.
                builder.setPositiveButton(17039370, new DialogClickHandler(6, editText, subjectActivity2));
                // The cancel button has no listener, so it only dismisses the dialog and no
                // chapter is added.
                builder.setNegativeButton(17039360, null);
                builder.show();
                return;
            }
        }
    }
}
