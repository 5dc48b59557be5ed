/*
 * Handles the buttons on the question manage screen by kind. 0 leaves selection mode, 1 switches
 * between selecting all and selecting none, 2 and 3 mark the selection valid or invalid, and 4
 * asks before deleting the selection. Every other value mirrors the back key: it leaves selection
 * mode if active, otherwise it closes the screen. All kinds work on the activity's shared
 * selectedIds set and its questions list.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.QuestionManageActivity;
import com.tormetia.app.data.QuestionWithChapter;

import java.util.AbstractCollection;
import androidx.appcompat.app.AlertDialog;

public final class QuestionManageClickListener implements View.OnClickListener {

    public final QuestionManageActivity activity;
    public final int kind;

    public QuestionManageClickListener(QuestionManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuestionManageActivity ctx = this.activity;
        switch (this.kind) {
            case 0: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                ctx.exitSelectionMode();
                return;
            }
            case 1: {
                AbstractCollection set = ctx.selectedIds;
                // Only the counts are compared, not the ids. With 3 questions and 3 ids selected
                // the set is cleared; with 2 selected it is cleared and then refilled with all 3
                // ids.
                if (set.size() == ctx.questions.size()) {
                    set.clear();
                } else {
                    set.clear();
                    for (Object q : ctx.questions) {
                        set.add(((QuestionWithChapter) q).getId());
                    }
                }
                ctx.updateSelectionUi();
                RecyclerView.Adapter adapter = ctx.adapter;
                if (adapter != null) {
                    // Every row's checkbox may have changed, so the whole list is redrawn.
                    adapter.notifyDataSetChanged();
                    return;
                }
                Q0.g_2.h("adapter");
                throw null;
            }
            case 2: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                ctx.setSelectedValid(true);
                return;
            }
            case 3: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                ctx.setSelectedValid(false);
                return;
            }
            case 4: {
                AbstractCollection set = ctx.selectedIds;
                // With nothing selected, a short toast (0 is LENGTH_SHORT) appears and no dialog
                // opens.
                if (set.isEmpty()) {
                    Toast.makeText(ctx, 2131755273, 0).show();
                    return;
                }
                // The count is read once and goes to both the message and the confirm listener, so
                // the number shown is the number confirmed.
                int size = set.size();
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(2131755055);
                builder.setMessage(ctx.getString(2131755239, size));
                builder.setPositiveButton(android.R.string.ok, new ConfirmDeleteListener(ctx, size, 1));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            default: {
                if (ctx.selectionMode) {
                    ctx.exitSelectionMode();
                } else {
                    ctx.finish();
                }
                return;
            }
        }
    }
}
