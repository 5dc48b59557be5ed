/*
 * Handles taps on exam history rows for ExamHistoryActivity, receiving the tapped ExamRecord as
 * the single argument. In selection mode a tap toggles the record's id in the shared selectedIds
 * set and redraws only its row; outside selection mode it opens the detail screen. Both branches
 * return Unit.
 */
package app.ui;

import android.content.Intent;

import com.tormetia.app.ExamHistoryActivity;
import com.tormetia.app.ExamHistoryDetailActivity;
import com.tormetia.app.data.ExamRecord;

import java.util.AbstractCollection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Exam record row callbacks: action 0 handles a tap (toggles the record's selection in
 * selection mode, otherwise opens its details), any other action enters selection mode.
 */
public final class ExamRecordAction implements Function1 {
    public final int action;

    public final ExamHistoryActivity activity;

    public ExamRecordAction(ExamHistoryActivity _activity, int _action) {
        this.action = _action;
        this.activity = _activity;
    }

    @Override
    public final Object invoke(Object p1) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ExamHistoryActivity history = this.activity;
        ExamRecord record = (ExamRecord) p1;
        switch (action) {
            case 0: {
                int initial = ExamHistoryActivity.initialState;
                Q0.g_2.e("record", record);
                int position;
                // selectionMode is read at tap time, so the same row behaves differently before
                // and after enterSelectionMode.
                if (history.selectionMode) {
                    AbstractCollection selected = history.selectedIds;
                    long id = record.getId();
                    // add returns false when the id is already present, so a second tap removes
                    // it: a plain toggle.
                    if (!selected.add(id)) {
                        selected.remove(id);
                    }

                    history.updateSelectionUi();
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = history.adapter;
                    if (adapter == null) {
                        Q0.g_2.h("adapter");
                        throw null;
                    }

                    position = -1;

                    // Find the record's row so only that row is refreshed.
                    int index = 0;
                    // Linear scan for the first item whose id matches; position keeps -1 if none
                    // does.
                    Iterator iter = history.items.iterator();

                    while (iter.hasNext()) {
                        if (((ExamRecord) iter.next()).getId() == id) {
                            position = index;
                            break;
                        }

                        ++index;
                    }

                    adapter.notifyItemChanged(position);
                } else {
                    // The detail screen receives the record's id and title as the extras record_id
                    // and record_title.
                    Intent intent = new Intent(history, ExamHistoryDetailActivity.class);
                    intent.putExtra("record_id", record.getId());
                    intent.putExtra("record_title", record.getTitle());
                    history.startActivity(intent);
                }

                return unit;
            }
            default: {
                int initial = ExamHistoryActivity.initialState;
                Q0.g_2.e("record", record);
                // Unlike a tap, this branch ignores the current selectionMode flag and always
                // calls enterSelectionMode with the record's id.
                history.enterSelectionMode(record.getId());
                return unit;
            }
        }
    }
}
