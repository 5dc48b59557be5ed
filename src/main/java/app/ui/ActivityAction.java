/*
 * Wraps one of two activity operations as a no-argument function, chosen by the action code fixed
 * at construction; the switch runs on every invoke.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.tormetia.app.PracticeActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 closes the practice screen; any other action reports the activity as fully drawn.
 */
public final class ActivityAction implements Function0 {
    public final int action;

    public final ComponentActivity activity;

    public ActivityAction(ComponentActivity _activity, int _action) {
        this.action = _action;
        this.activity = _activity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        ComponentActivity host = this.activity;
        switch (action) {
            case 0: {
                // Fails with ClassCastException unless the host is a PracticeActivity.
                Activity practice = (PracticeActivity) host;
                List questionTypes = PracticeActivity.QUESTION_TYPES;
                practice.finish();
                return Unit.INSTANCE;
            }
            default: {
                // This branch returns null where the other returns Unit.
                host.reportFullyDrawn();
                return null;
            }
        }
    }
}
