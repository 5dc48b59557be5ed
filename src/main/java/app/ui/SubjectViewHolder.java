/*
 * Holds a subject row's title, count and action button, looked up once when the holder is made so
 * binding can set them without searching the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class SubjectViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView countView;
    public final MaterialButton actionButton;

    public SubjectViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131231318);
        Q0.g_2.d("findViewById(...)", findViewById);
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131231317);
        Q0.g_2.d("findViewById(...)", findViewById2);
        this.countView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131230830);
        Q0.g_2.d("findViewById(...)", findViewById3);
        // Each cast assumes the layout supplies that widget type under the id; a mismatch throws
        // ClassCastException here.
        this.actionButton = (MaterialButton) findViewById3;
    }
}
