/*
 * Turns a chosen chapter into an action on SubjectActivity, and kind picks the action. Kind 0
 * opens the chapter with mode 0 and kind 1 opens it with mode 1. Any other kind first asks for
 * confirmation in a dialog. RecordAdapter's chapter list keeps three of these, and
 * ChapterButtonListener invokes them with the row's chapter.
 */
package app.ui;

import com.tormetia.app.SubjectActivity;
import com.tormetia.app.data.ChapterWithCounts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterActionHandler implements Function1 {
    public final int kind;
    public final SubjectActivity activity;

    public ChapterActionHandler(final SubjectActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final SubjectActivity activity = this.activity;
        // The argument is cast before the kind is checked, so a value of any other type fails with
        // ClassCastException in every branch.
        final ChapterWithCounts chapterWithCounts = (ChapterWithCounts) o;
        switch (kind) {
            case 0: {
                final int defaultMode = SubjectActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(chapterWithCounts, "chapter");
                activity.openChapter(chapterWithCounts, 0);
                // Returns Unit only to satisfy Function1; ChapterButtonListener discards the
                // result.
                return unit;
            }
            case 1: {
                final int defaultMode2 = SubjectActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(chapterWithCounts, "chapter");
                activity.openChapter(chapterWithCounts, 1);
                return unit;
            }
            default: {
                final int defaultMode3 = SubjectActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(chapterWithCounts, "chapter");
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(chapterWithCounts.getName());
                builder.setMessage(2131755234);
                // Confirming passes the activity and chapter to DialogClickHandler kind 5, which
                // launches DeleteChapterAndReloadJob.
                builder.setPositiveButton(17039370, new DialogClickHandler(5, activity, chapterWithCounts));
                // The negative button has no listener, so it only closes the dialog and nothing is
                // deleted.
                builder.setNegativeButton(17039360, null);
                builder.show();
                return unit;
            }
        }
    }
}
