/*
 * Forwards a click on one of a chapter row's three buttons to the matching handler held by
 * RecordAdapter, passing the row's chapter. Kind 0 uses the adapter's timeFormat field, kind 1
 * uses onEdit, and any other kind uses onDelete.
 */
package app.ui;

import android.view.View;

import com.tormetia.app.data.ChapterWithCounts;

public final class ChapterButtonListener implements View.OnClickListener {
    public final int kind;
    public final RecordAdapter owner;
    public final ChapterWithCounts chapter;

    public ChapterButtonListener(final RecordAdapter owner, final ChapterWithCounts chapter, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.chapter = chapter;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                ((ChapterActionHandler) this.owner.timeFormat).invoke(this.chapter);
                return;
            }
            case 1: {
                ((ChapterActionHandler) this.owner.onEdit).invoke(this.chapter);
                return;
            }
            default: {
                ((ChapterActionHandler) this.owner.onDelete).invoke(this.chapter);
                return;
            }
        }
    }
}
