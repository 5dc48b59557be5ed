/*
 * Looks up the six views of one chapter row once and keeps them: three text views and three
 * buttons. RecordAdapter can then fill them and attach ChapterButtonListener on each bind without
 * searching the layout again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView countView;
    public final TextView statusView;
    /**
     * In RecordAdapter's bind, these three buttons get ChapterButtonListener kinds 0, 1 and 2,
     * which reach the timeFormat, onEdit and onDelete handlers.
     */
    public final MaterialButton practiceButton;
    public final MaterialButton examButton;
    public final MaterialButton deleteButton;

    public ChapterViewHolder(final View view) {
        super(view);
        // Each lookup is null-checked at once, so a layout that lacks any of these ids fails here
        // at construction, not later during a bind. Each cast likewise fails here if the view has
        // another type.
        final View viewById = view.findViewById(2131231286);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.nameView = (TextView) viewById;
        final View viewById2 = view.findViewById(2131231291);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.countView = (TextView) viewById2;
        final View viewById3 = view.findViewById(2131231292);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.statusView = (TextView) viewById3;
        final View viewById4 = view.findViewById(2131230851);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.practiceButton = (MaterialButton) viewById4;
        final View viewById5 = view.findViewById(2131230832);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.examButton = (MaterialButton) viewById5;
        final View viewById6 = view.findViewById(2131230827);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.deleteButton = (MaterialButton) viewById6;
    }
}
