/*
 * Callbacks for question rows on the manage screen. Kind 0 is a tap: while in selection mode it
 * toggles the question's id in the shared selected set and redraws that one row; otherwise it
 * opens the editor for the question. Kind 1 enters selection mode with the question already
 * chosen. Any other kind asks before deleting, and hands the activity and the question to
 * DialogClickHandler on OK.
 */
package app.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.EditQuestionActivity;
import com.tormetia.app.QuestionManageActivity;
import com.tormetia.app.data.QuestionWithChapter;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

public final class QuestionActionHandler implements Function1 {

    public final QuestionManageActivity activity;
    public final int kind;

    public QuestionActionHandler(QuestionManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Unit result = Unit.INSTANCE;
        QuestionManageActivity ctx = this.activity;
        QuestionWithChapter q = (QuestionWithChapter) p;
        switch (this.kind) {
            case 0: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                Q0.g_2.e("q", q);
                if (ctx.selectionMode) {
                    long qid = q.getId();
                    AbstractCollection set = ctx.selectedIds;
                    // add returns false when the id is already present, so one call both adds and
                    // removes. For example, with {5, 7}, tapping 7 leaves {5}, and tapping 9 gives
                    // {5, 7, 9}.
                    if (!set.add(qid)) {
                        set.remove(qid);
                    }
                    // The selection bar is refreshed before the row, so counts and checkbox change
                    // on the same tap.
                    ctx.updateSelectionUi();
                    RecyclerView.Adapter adapter = ctx.adapter;
                    if (adapter == null) {
                        Q0.g_2.h("adapter");
                        throw null;
                    }
                    // Finds the row's position by id. With ids [3, 7, 9] and qid 7, idx ends at 1;
                    // if no id matches, idx is set to -1.
                    ArrayList questions = ctx.questions;
                    int idx = 0;
                    Iterator it = questions.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            idx = -1;
                            break;
                        }
                        if (((QuestionWithChapter) it.next()).getId() == qid) {
                            break;
                        }
                        idx++;
                    }
                    adapter.notifyItemChanged(idx);
                    return result;
                }
                Intent intent = new Intent(ctx, EditQuestionActivity.class);
                intent.putExtra("question_id", q.getId());
                // The current subject id goes along with the question id, so the editor opens in
                // the same subject.
                intent.putExtra("subject_id", ctx.subjectId);
                ctx.startActivity(intent);
                return result;
            }
            case 1: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                Q0.g_2.e("q", q);
                // The long-pressed question becomes the first selected item.
                ctx.enterSelectionMode(q.getId());
                return result;
            }
            default: {
                int ignored = QuestionManageActivity.DEFAULT_MODE;
                Q0.g_2.e("q", q);
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(2131755375);
                builder.setMessage(2131755238);
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(3, ctx, q));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return result;
            }
        }
    }
}
