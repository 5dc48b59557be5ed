/*
 * Caches the five text views of a wrong-answer row, found by id once when the holder is created,
 * so WrongQuestionAdapter can fill them on each bind without searching the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class WrongQuestionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView typeView;
    public final TextView chapterView;
    public final TextView timeView;
    public final TextView questionView;
    public final TextView answerView;

    public WrongQuestionViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231321);
        Q0.g_2.d("findViewById(...)", findViewById);
        this.typeView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131231287);
        Q0.g_2.d("findViewById(...)", findViewById2);
        this.chapterView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131231324);
        Q0.g_2.d("findViewById(...)", findViewById3);
        this.timeView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131231309);
        Q0.g_2.d("findViewById(...)", findViewById4);
        this.questionView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131231323);
        Q0.g_2.d("findViewById(...)", findViewById5);
        // Every lookup result is cast to TextView, so the layout must provide a TextView under
        // each of these ids or construction fails with ClassCastException.
        this.answerView = (TextView) findViewById5;
    }
}
