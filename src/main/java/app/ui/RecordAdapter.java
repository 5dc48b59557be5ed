/*
 * Drives one of two RecyclerView lists, chosen by the constructor. Kind 0 shows exam records with
 * a title, date and coloured score. Kind 1 shows chapters with a question count and three buttons.
 * The fields timeFormat, onEdit and onDelete mean different things per kind: for records they hold
 * the date format, the tap handler and the long-press handler; for chapters, the practice, exam
 * and delete handlers. Row views call back into these fields through ViewClickHandler,
 * LongClickHandler and ChapterButtonListener.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.tormetia.app.R;
import com.tormetia.app.data.ChapterWithCounts;
import com.tormetia.app.data.ExamRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordAdapter extends RecyclerView.Adapter {

    public final int kind;
    /**
     * The caller's list object is stored as given, so later changes to it show up in getItemCount
     * and bind once the adapter is notified.
     */
    public final List records;
    /**
     * Typed Object because the chapter constructor stores a ChapterActionHandler here, and the
     * record constructor stores a SimpleDateFormat.
     */
    public final Object timeFormat;
    public final Function1 onEdit;
    public final Function1 onDelete;

    public RecordAdapter(final ArrayList arrayList, final SimpleDateFormat simpleDateFormat,
            final ExamRecordClickHandler onEdit, final ExamRecordClickHandler onDelete) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(arrayList, "records");
        Intrinsics.checkNotNullParameter(simpleDateFormat, "timeFormat");
        this.records = arrayList;
        this.timeFormat = simpleDateFormat;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }

    /**
     * In the chapter constructor, the handlers are stored by position, not by parameter name: the
     * first goes to timeFormat (practice button), the second to onEdit (exam button) and the third
     * to onDelete (delete button).
     */
    public RecordAdapter(final ArrayList arrayList, final ChapterActionHandler onEdit,
            final ChapterActionHandler onDelete,
            final ChapterActionHandler chapterActionHandler) {
        super();
        this.kind = 1;
        Intrinsics.checkNotNullParameter(arrayList, "items");
        this.records = arrayList;
        this.timeFormat = onEdit;
        this.onEdit = onDelete;
        this.onDelete = chapterActionHandler;
    }

    @Override
    public final int getItemCount() {
        // Both kinds count the same backing list.
        switch (this.kind) {
            case 0: {
                return this.records.size();
            }
            default: {
                return this.records.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int n) {
        switch (this.kind) {
            // Every kind except 0 binds a chapter row, so the holder must be the ChapterViewHolder
            // built in onCreateViewHolder's default branch.
            default: {
                final ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
                Intrinsics.checkNotNullParameter(chapterViewHolder, "holder");
                final ChapterWithCounts chapterWithCounts = (ChapterWithCounts) this.records.get(n);
                chapterViewHolder.nameView.setText(chapterWithCounts.getName());
                final TextView countView = chapterViewHolder.countView;
                final StringBuilder sb = new StringBuilder();
                sb.append(chapterWithCounts.getQuestionCount());
                sb.append(" 题");
                countView.setText(sb.toString());
                chapterViewHolder.statusView.setVisibility(8);
                // New listeners are attached on every bind and replace those on the recycled
                // holder, so a reused row acts only on the chapter it now shows.
                chapterViewHolder.practiceButton.setOnClickListener(new ChapterButtonListener(this, chapterWithCounts, 0));
                chapterViewHolder.examButton.setOnClickListener(new ChapterButtonListener(this, chapterWithCounts, 1));
                chapterViewHolder.deleteButton.setOnClickListener(new ChapterButtonListener(this, chapterWithCounts, 2));
                return;
            }
            case 0: {
                final ClearedRecordViewHolder recordHolder = (ClearedRecordViewHolder) holder;
                Intrinsics.checkNotNullParameter(recordHolder, "holder");
                final TextView scoreView = recordHolder.scoreView;
                final ExamRecord examRecord = (ExamRecord) this.records.get(n);
                final Context context = recordHolder.itemView.getContext();
                recordHolder.titleView.setText(examRecord.getTitle());
                recordHolder.dateView.setText(((SimpleDateFormat) this.timeFormat).format(new Date(examRecord.getCreatedAt())));
                double rate;
                // A record with no questions scores 0.0 rather than dividing by zero. For example,
                // 7 of 10 gives 70.0 and 0 of 0 gives 0.0.
                if (examRecord.getTotalCount() > 0) {
                    rate = examRecord.getCorrectCount() * 100.0 / examRecord.getTotalCount();
                }
                else {
                    rate = 0.0;
                }
                scoreView.setText(context.getString(R.string.history_score_format, new Object[] { examRecord.getCorrectCount(), examRecord.getTotalCount(), rate }));
                int color;
                // The threshold is inclusive: 6 of 10 gives exactly 60.0 and takes the first
                // colour, while 59 of 100 takes the second.
                if (rate >= 60.0) {
                    color = 2131034164;
                }
                else {
                    color = 2131034898;
                }
                scoreView.setTextColor(context.getColor(color));
                // A tap on a record row reaches onEdit through ViewClickHandler kind 0, and a long
                // press reaches onDelete through LongClickHandler kind 0.
                recordHolder.itemView.setOnClickListener(new ViewClickHandler(0, this, examRecord));
                recordHolder.itemView.setOnLongClickListener(new LongClickHandler(this, examRecord, 0));
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The view type n is not consulted. The layout depends on kind alone, which keeps it in
        // step with the casts in onBindViewHolder.
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427391, viewGroup, false);
                Intrinsics.checkNotNull(inflate);
                return new ChapterViewHolder(inflate);
            }
            case 0: {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131427389, viewGroup, false);
                Intrinsics.checkNotNull(inflate2);
                return new ClearedRecordViewHolder(inflate2);
            }
        }
    }
}
