/*
 * One RecyclerView adapter serves two lists, and the constructor used fixes mode for good: 0 shows
 * exam records and 1 shows questions. Both modes share the items list, the selected-id set and the
 * selectionMode flag. Whoever owns the adapter changes these and then calls a notify method. Each
 * bind makes new click listeners that capture the current item, so recycled rows never keep a
 * stale item. Row taps go through ViewClickHandler, LongClickHandler and ItemClickListener back to
 * the callbacks given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.R;
import com.tormetia.app.data.ExamRecord;
import com.tormetia.app.data.QuestionWithChapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class QuestionListAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored by reference, so changes the owner makes show up after a notify call.
     */
    public final List items;
    /**
     * Holds a SimpleDateFormat in record mode, and in question mode holds the handler that
     * ItemClickListener calls on a row tap.
     */
    public final Object timeFormat;
    public final Set selectedIds;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    /**
     * 0 means records and 1 means questions; every method switches on it.
     */
    public final int mode;
    /**
     * Written from outside; binding reads it to show or hide the checkboxes and the delete button.
     */
    public boolean selectionMode;

    /**
     * Question mode. The third handler is stored in timeFormat and used for row taps, the fourth
     * goes to onItemClick, and the fifth to onItemLongClick, which the delete button calls.
     */
    public QuestionListAdapter(ArrayList items, LinkedHashSet selectedIds, QuestionActionHandler timeFormat, QuestionActionHandler onItemClick, QuestionActionHandler onItemLongClick) {
        this.mode = 1;
        Q0.g_2.e("items", items);
        Q0.g_2.e("selectedIds", selectedIds);
        this.items = items;
        this.selectedIds = selectedIds;
        this.timeFormat = timeFormat;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the branches return the same value.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                RecordViewHolder recordHolder = (RecordViewHolder) holder;
                Q0.g_2.e("holder", recordHolder);
                TextView titleView = recordHolder.titleView;
                TextView scoreView = recordHolder.scoreView;
                double rate = 0.0;
                View statusOverlay = recordHolder.statusView;
                CheckBox selectCheck = recordHolder.checkBox;
                ExamRecord record = (ExamRecord) this.items.get(position);
                Context ctx = recordHolder.itemView.getContext();
                // createdAt is read as epoch milliseconds by the Date constructor.
                recordHolder.dateView.setText(((SimpleDateFormat) this.timeFormat).format(new Date(record.getCreatedAt())));
                titleView.setText(record.getTitle());
                // A record with zero questions keeps rate 0.0 instead of dividing by zero. For
                // example, 7 of 10 gives 70.0, shown in the success colour; 5 of 10 gives 50.0,
                // shown in the error colour; exactly 60.0 counts as success.
                if (record.getTotalCount() > 0) {
                    rate = (double) record.getCorrectCount() * 100.0 / (double) record.getTotalCount();
                }
                scoreView.setText(ctx.getString(R.string.history_score_format, Integer.valueOf(record.getCorrectCount()), Integer.valueOf(record.getTotalCount()), Double.valueOf(rate)));
                scoreView.setTextColor(ctx.getColor(rate >= 60.0d ? R.color.success : R.color.error));
                // 8 is GONE and 0 is VISIBLE: the overlay shows only for invalid records, and such
                // rows are dimmed to 0.55 alpha.
                statusOverlay.setVisibility(record.isValid() ? 8 : 0);
                recordHolder.itemView.setAlpha(record.isValid() ? 1.0f : 0.55f);
                selectCheck.setVisibility(!this.selectionMode ? 8 : 0);
                // Boxing to Long matters because the set holds Long ids, and contains compares by
                // equals.
                Long id = record.getId();
                selectCheck.setChecked(this.selectedIds.contains(id));
                recordHolder.itemView.setOnClickListener(new ViewClickHandler(2, this, record));
                recordHolder.itemView.setOnLongClickListener(new LongClickHandler(this, record, 1));
                return;
            }
            default: {
                QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
                Q0.g_2.e("holder", questionHolder);
                CheckBox selectCheck = questionHolder.checkBox;
                TextView chapterLabel = questionHolder.chapterView;
                QuestionWithChapter q = (QuestionWithChapter) this.items.get(position);
                Context ctx = questionHolder.itemView.getContext();
                TextView typeLabel = questionHolder.typeView;
                String q_type = q.getType();
                String label;
                // A Java switch on a null String throws NullPointerException, so every question
                // needs a type.
                switch (q_type) {
                    case "single":
                        label = ctx.getString(2131755381);
                        break;
                    case "essay":
                        label = ctx.getString(2131755378);
                        break;
                    case "judge":
                        label = ctx.getString(2131755379);
                        break;
                    case "multiple":
                        label = ctx.getString(2131755380);
                        break;
                    // Any type not listed here is shown as its raw string.
                    default:
                        label = q.getType();
                        break;
                }
                typeLabel.setText(label);
                chapterLabel.setText(q.getChapterName());
                questionHolder.invalidView.setVisibility(q.isValid() ? 8 : 0);
                questionHolder.itemView.setAlpha(q.isValid() ? 1.0f : 0.55f);
                questionHolder.questionView.setText(q.getQuestion());
                boolean inSelection = this.selectionMode;
                selectCheck.setVisibility(inSelection ? 0 : 8);
                Long id = q.getId();
                selectCheck.setChecked(this.selectedIds.contains(id));
                View actionButton = questionHolder.deleteButton;
                // The delete button is shown exactly when the checkbox is hidden, so a row never
                // offers both at once.
                actionButton.setVisibility(inSelection ? 8 : 0);
                questionHolder.itemView.setOnClickListener(new ItemClickListener(this, q, 0));
                questionHolder.itemView.setOnLongClickListener(new LongClickHandler(this, q, 2));
                actionButton.setOnClickListener(new ItemClickListener(this, q, 1));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                Q0.g_2.e("parent", parent);
                // attachToRoot is false because RecyclerView attaches the row view itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427388, parent, false);
                Q0.g_2.b(view);
                return new RecordViewHolder(view);
            }
            default: {
                Q0.g_2.e("parent", parent);
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427392, parent, false);
                Q0.g_2.b(view);
                return new QuestionViewHolder(view);
            }
        }
    }

    /**
     * Record mode: the records are shown with timeFormat, and the two ExamRecordAction callbacks
     * are stored for the row listeners.
     */
    public QuestionListAdapter(ArrayList records, SimpleDateFormat timeFormat, LinkedHashSet selectedIds, ExamRecordAction onItemClick, ExamRecordAction onItemLongClick) {
        this.mode = 0;
        Q0.g_2.e("records", records);
        Q0.g_2.e("timeFormat", timeFormat);
        Q0.g_2.e("selectedIds", selectedIds);
        this.items = records;
        this.timeFormat = timeFormat;
        this.selectedIds = selectedIds;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }
}
