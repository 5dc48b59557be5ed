/*
 * Runs one of two subject actions for MainActivity as a Kotlin one-argument function, picked by
 * type: 0 opens the subject's screen, any other value asks for confirmation in a dialog.
 */
package app.ui;

import android.content.Intent;

import com.tormetia.app.MainActivity;
import com.tormetia.app.SubjectActivity;
import com.tormetia.app.data.SubjectWithCounts;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;

public final class SubjectClickHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final MainActivity activity;

    public SubjectClickHandler(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        kotlin.Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a SubjectWithCounts; any other type fails the cast.
                SubjectWithCounts subjectWithCounts = (SubjectWithCounts) obj;
                int i1 = MainActivity.DEFAULT_VALUE;
                Q0.g_2.e("subject", subjectWithCounts);
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity, (Class<?>) SubjectActivity.class);
                // SubjectActivity receives the subject by id and name through these two extras.
                intent.putExtra("subject_id", subjectWithCounts.getId());
                intent.putExtra("subject_name", subjectWithCounts.getName());
                mainActivity.startActivity(intent);
                // Returning Unit satisfies Function1, whose callers expect a value.
                return unit;
            default:
                SubjectWithCounts subjectWithCounts2 = (SubjectWithCounts) obj;
                int i2 = MainActivity.DEFAULT_VALUE;
                Q0.g_2.e("subject", subjectWithCounts2);
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(subjectWithCounts2.getName());
                builder.setMessage(2131755240);
                // Only the OK button acts, through DialogClickHandler with type 1 and the subject;
                // Cancel has no listener, so the dialog just closes.
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(1, mainActivity, subjectWithCounts2));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return unit;
        }
    }
}
