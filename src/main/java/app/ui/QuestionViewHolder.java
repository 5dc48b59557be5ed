package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Looks up the row views once per holder so binding does not search the view tree again. The
 * adapter shows the invalid marker only for questions not marked valid and hides the delete
 * button while selecting.
 */
public final class QuestionViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;
    public final TextView typeView;
    public final TextView chapterView;
    public final TextView invalidView;
    public final TextView questionView;
    public final MaterialButton deleteButton;

    public QuestionViewHolder(View view) {
        super(view);
        // The item layout must contain every id looked up here, each with a matching view type, or
        // the cast throws.
        View findViewById = view.findViewById(2131230866);
        Q0.g_2.d("findViewById(...)", findViewById);
        this.checkBox = (CheckBox) findViewById;
        View findViewById2 = view.findViewById(2131231321);
        Q0.g_2.d("findViewById(...)", findViewById2);
        this.typeView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131231287);
        Q0.g_2.d("findViewById(...)", findViewById3);
        this.chapterView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231303);
        Q0.g_2.d("findViewById(...)", findViewById4);
        this.invalidView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131231309);
        Q0.g_2.d("findViewById(...)", findViewById5);
        this.questionView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131230828);
        Q0.g_2.d("findViewById(...)", findViewById6);
        this.deleteButton = (MaterialButton) findViewById6;
    }
}
