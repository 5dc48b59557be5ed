/*
 * Handles a pick in a subject list dialog for MyActivity. The picked index selects a subject, and
 * the screen chosen by the mode fixed at construction is started with the subject's id and name as
 * extras.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormetia.app.MyActivity;
import com.tormetia.app.QuestionManageActivity;
import com.tormetia.app.WrongBookActivity;
import com.tormetia.app.data.SubjectWithCounts;

import java.util.List;

/**
 * Opens the chosen subject's screen: mode 0 opens {@link QuestionManageActivity},
 * any other mode opens {@link WrongBookActivity}.
 */
public final class SubjectPickListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * The subjects offered by the picker; each dialog index maps to one of them.
     */
    public final List subjects;

    public final MyActivity activity;

    public SubjectPickListener(List _subjects, MyActivity _activity, int _mode) {
        this.mode = _mode;
        this.subjects = _subjects;
        this.activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                // which is the clicked item's index, so subjects must be in the same order as the
                // dialog's items; an index beyond the list throws.
                SubjectWithCounts selected = (SubjectWithCounts) this.subjects.get(which);
                Intent intent = new Intent(this.activity, QuestionManageActivity.class);
                // Both screens receive the same extras, subject_id and subject_name; only the
                // target class differs.
                intent.putExtra("subject_id", selected.getId());
                intent.putExtra("subject_name", selected.getName());
                this.activity.startActivity(intent);
                break;
            }
            default: {
                SubjectWithCounts selected = (SubjectWithCounts) this.subjects.get(which);
                Intent intent = new Intent(this.activity, WrongBookActivity.class);
                intent.putExtra("subject_id", selected.getId());
                intent.putExtra("subject_name", selected.getName());
                this.activity.startActivity(intent);
                break;
            }
        }
    }
}
