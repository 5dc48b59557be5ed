/*
 * Routes the history screen's button clicks to ExamHistoryActivity, reading and changing its
 * selectedIds set, items list, selectionMode flag and adapter. The select-all branch calls
 * updateSelectionUi before telling the adapter to redraw. The delete branch only opens a
 * confirmation dialog; the deletion itself starts later from ConfirmDeleteListener.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.tormetia.app.ExamHistoryActivity;
import com.tormetia.app.data.ExamRecord;

import java.util.AbstractCollection;
import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

/** 0 exit selection mode, 1 toggle select-all, 2/3 export, 4 batch delete, any other value back. */
public final class ExamHistoryClickListener implements View.OnClickListener {
    public final int action;

    public final ExamHistoryActivity activity;

    public ExamHistoryClickListener(ExamHistoryActivity _activity, int _action) {
        this.action = _action;
        this.activity = _activity;
    }

    @Override
    public final void onClick(View it) {
        ExamHistoryActivity history = this.activity;
        switch (this.action) {
            case 0: {
                int initial = ExamHistoryActivity.initialState;
                history.exitSelectionMode();
                return;
            }
            case 1: {
                AbstractCollection selected = history.selectedIds;
                ArrayList items = history.items;
                // Select-all acts as a toggle: with 3 of 3 records selected, the set is cleared
                // and stays empty; with 2 of 3, it is cleared and refilled with all 3 ids. This
                // relies on selectedIds holding only ids from items.
                boolean allSelected = selected.size() == items.size();
                // Clearing first means no id left from an earlier selection survives the refill.
                selected.clear();
                if (!allSelected) {
                    int size = items.size();

                    for (int i = 0; i < size; ++i) {
                        Object element = items.get(i);
                        selected.add(((ExamRecord) element).getId());
                    }
                }

                history.updateSelectionUi();
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = history.adapter;
                if (adapter == null) {
                    Q0.g_2.h("adapter");
                    throw null;
                }

                // Every row's checkbox may have changed, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                int initial = ExamHistoryActivity.initialState;
                // Actions 2 and 3 differ only in the flag passed to setSelectedValid.
                history.setSelectedValid(true);
                return;
            }
            case 3: {
                int initial = ExamHistoryActivity.initialState;
                history.setSelectedValid(false);
                return;
            }
            case 4: {
                AbstractCollection selected = history.selectedIds;
                // With nothing selected a toast is shown and no dialog opens.
                if (selected.isEmpty()) {
                    Toast.makeText(history, 2131755273, 0).show();
                    return;
                }

                // The count is fixed now and shown in the message; ConfirmDeleteListener with
                // action 0 later passes it to the delete task.
                int count = selected.size();
                Object[] formatArgs = new Object[]{Integer.valueOf(count)};
                AlertDialog.Builder builder = new AlertDialog.Builder(history);
                builder.setTitle(2131755055);
                builder.setMessage(history.getString(2131755248, formatArgs));
                builder.setPositiveButton(2131755054, new ConfirmDeleteListener(history, count, 0));
                // A null listener means cancel only closes the dialog.
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            default: {
                // Back first leaves selection mode; only a second press, outside selection mode,
                // closes the screen.
                if (history.selectionMode) {
                    history.exitSelectionMode();
                } else {
                    history.finish();
                }

                return;
            }
        }
    }
}
