/*
 * Dialog button handler that starts a delete task on the host activity's lifecycle scope, so the
 * task is cancelled if that lifecycle is destroyed. The host and the number of selected items are
 * captured when the dialog is built, for example by ExamHistoryClickListener with action 0, and
 * handed to the task unchanged. The clicked button index is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.tormetia.app.ExamHistoryActivity;
import com.tormetia.app.QuestionManageActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Confirms a batch delete on the host's lifecycle scope: action 0 deletes the selected
 * exam history records, any other action the selected questions.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int action;

    public final AppCompatActivity host;

    public final int count;

    public ConfirmDeleteListener(AppCompatActivity _host, int _count, int _action) {
        this.action = _action;
        this.host = _host;
        this.count = _count;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        int count = this.count;
        AppCompatActivity host = this.host;
        switch (action) {
            case 0: {
                // The host must be an ExamHistoryActivity here, and a QuestionManageActivity in
                // the default branch, or the cast throws.
                ExamHistoryActivity history = (ExamHistoryActivity) host;
                int initial = ExamHistoryActivity.initialState;
                // The task receives the activity, the count and the coroutine's continuation.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(history), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ExamHistoryDeleteTaskKt.examHistoryDeleteTask(history, count, cont));
                return;
            }
            default: {
                QuestionManageActivity manage = (QuestionManageActivity) host;
                int defaultMode = QuestionManageActivity.DEFAULT_MODE;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(manage), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DeleteSelectedAndNotifyTaskKt.deleteSelectedAndNotifyTask(manage, count, cont));
                return;
            }
        }
    }
}
