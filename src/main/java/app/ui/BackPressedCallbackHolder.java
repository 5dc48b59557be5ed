/*
 * Handles the system back press for screens that have a selection mode: while items are selected,
 * back leaves selection mode, and otherwise it closes the screen. The priority field decides how
 * owner is cast. Each of the two public constructors chains into the boolean one, which sets the
 * androidx enabled state and creates the empty list.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.tormetia.app.ExamHistoryActivity;
import com.tormetia.app.QuestionManageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackPressedCallbackHolder extends OnBackPressedCallback {

    public final CopyOnWriteArrayList callbacks;
    public androidx.activity.Cancellable cancellable;
    public Object owner;
    public int priority;
    public boolean enabled;

    /**
     * Used by activities: the callback starts enabled, and priority decides how owner is cast when
     * back is pressed.
     */
    public BackPressedCallbackHolder(AppCompatActivity owner, int priority) {
        this(true);
        this.priority = priority;
        this.owner = owner;
    }

    /**
     * Starts disabled, so it gets no back presses until something enables it.
     */
    public BackPressedCallbackHolder(androidx.fragment.app.FragmentManager owner) {
        this(false);
        this.priority = 2;
        this.owner = owner;
    }

    /**
     * Passes enabled to the androidx base class and keeps a copy in the field.
     */
    public BackPressedCallbackHolder(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Back leaves selection mode first; the screen finishes only when not selecting. Priority 0
     * serves ExamHistoryActivity, any other QuestionManageActivity.
     */
    @Override
    public final void handleOnBackPressed() {
        switch (this.priority) {
            case 0: {
                // The owner is cast on every press, so an owner of another type throws
                // ClassCastException here.
                ExamHistoryActivity history = (ExamHistoryActivity) this.owner;
                if (history.selectionMode) {
                    history.exitSelectionMode();
                } else {
                    history.finish();
                }
                return;
            }
            default: {
                QuestionManageActivity manage = (QuestionManageActivity) this.owner;
                if (manage.selectionMode) {
                    manage.exitSelectionMode();
                } else {
                    manage.finish();
                }
                return;
            }
        }
    }
}
