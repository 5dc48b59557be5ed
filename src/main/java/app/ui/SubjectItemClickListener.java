/*
 * Forwards a click on a subject row to one of the adapter's two handlers, passing the row's
 * subject: type 0 uses clickHandler, any other value actionHandler.
 */
package app.ui;

import android.view.View;

import com.tormetia.app.data.SubjectWithCounts;

public final class SubjectItemClickListener implements View.OnClickListener {
    public final int type;
    public final SubjectAdapter owner;
    public final SubjectWithCounts subject;

    public SubjectItemClickListener(SubjectAdapter subjectAdapter, SubjectWithCounts subjectWithCounts, int type) {
        this.type = type;
        this.owner = subjectAdapter;
        this.subject = subjectWithCounts;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The handler is read from the adapter at click time, not when the listener was
                // built.
                this.owner.clickHandler.invoke(this.subject);
                return;
            default:
                this.owner.actionHandler.invoke(this.subject);
                return;
        }
    }
}
