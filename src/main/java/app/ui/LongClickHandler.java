/*
 * Forwards a long press on a list row to a handler held by the row's adapter, with kind choosing
 * the adapter type and handler. It always returns true, so Android treats the long press as
 * consumed and does not also fire the row's plain click.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.data.ExamRecord;
import com.tormetia.app.data.QuestionWithChapter;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;

    public LongClickHandler(final RecyclerView.Adapter owner, final Object item, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(final View view) {
        switch (this.kind) {
            case 0: {
                final RecordAdapter recordAdapter = (RecordAdapter) this.owner;
                final ExamRecord examRecord = (ExamRecord) this.item;
                ((ExamRecordClickHandler) recordAdapter.onDelete).invoke(examRecord);
                break;
            }
            case 1: {
                final QuestionListAdapter questionListAdapter = (QuestionListAdapter) this.owner;
                final ExamRecord examRecord2 = (ExamRecord) this.item;
                ((ExamRecordAction) questionListAdapter.onItemLongClick).invoke(examRecord2);
                break;
            }
            default: {
                final QuestionListAdapter questionListAdapter2 = (QuestionListAdapter) this.owner;
                final QuestionWithChapter questionWithChapter = (QuestionWithChapter) this.item;
                ((QuestionActionHandler) questionListAdapter2.onItemClick).invoke(questionWithChapter);
                break;
            }
        }
        return true;
    }
}
