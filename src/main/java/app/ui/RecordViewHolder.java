/*
 * Holds the five views of one exam history row, looked up once when the holder is created so
 * binding a row needs no further lookups.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row views of an exam record. */
public final class RecordViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;

    public final TextView titleView;

    public final TextView scoreView;

    public final TextView dateView;

    public final TextView statusView;

    public RecordViewHolder(View v) {
        super(v);
        // Each cast throws ClassCastException if the view under that id in the row layout has
        // another type.
        View found = v.findViewById(2131230866);
        Q0.g_2.d("findViewById(...)", found);
        this.checkBox = (CheckBox) found;
        found = v.findViewById(2131231299);
        Q0.g_2.d("findViewById(...)", found);
        this.titleView = (TextView) found;
        found = v.findViewById(2131231300);
        Q0.g_2.d("findViewById(...)", found);
        this.scoreView = (TextView) found;
        found = v.findViewById(2131231298);
        Q0.g_2.d("findViewById(...)", found);
        this.dateView = (TextView) found;
        found = v.findViewById(2131231322);
        Q0.g_2.d("findViewById(...)", found);
        this.statusView = (TextView) found;
    }
}
