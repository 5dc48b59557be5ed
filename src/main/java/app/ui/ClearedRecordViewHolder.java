/*
 * Caches the title, date and score text views of one exam-record row for RecordAdapter's record
 * list. Construction fails at once if the inflated layout lacks any of the three ids.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ClearedRecordViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView dateView;
    /**
     * RecordAdapter writes the formatted score here and colours it by whether the percentage
     * reaches 60.
     */
    public final TextView scoreView;

    public ClearedRecordViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(2131231312);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.titleView = (TextView)viewById;
        final View viewById2 = view.findViewById(2131231311);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.dateView = (TextView)viewById2;
        final View viewById3 = view.findViewById(2131231310);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.scoreView = (TextView)viewById3;
    }
}
