/*
 * A Kotlin one-argument callback whose meaning depends on kind. Kind 0 opens the detail screen for
 * a tapped exam record. Kind 1 asks for confirmation in a dialog, and its OK button passes the
 * activity and the record to DialogClickHandler. Any other kind treats the target as the question
 * DAO and the argument as a coroutine continuation, running the DAO's default clearAllData.
 */
package app.ui;

import android.content.Intent;

import com.tormetia.app.ClearedExamHistoryActivity;
import com.tormetia.app.ExamHistoryDetailActivity;
import com.tormetia.app.data.ExamRecord;
import com.tormetia.app.data.QuestionDao;
import com.tormetia.app.data.QuestionDao_Impl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

public final class ExamRecordClickHandler implements Function1 {

    /**
     * Its type depends on kind: a ClearedExamHistoryActivity for kinds 0 and 1, a QuestionDao_Impl
     * otherwise.
     */
    public final Object target;
    public final int kind;

    public ExamRecordClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        // The record kinds return Unit, which is what a Kotlin lambda with no result must give
        // back.
        Unit result = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ClearedExamHistoryActivity activity = (ClearedExamHistoryActivity) target;
                ExamRecord record = (ExamRecord) p;
                int ignored = ClearedExamHistoryActivity.DEFAULT_VALUE;
                Q0.g_2.e("record", record);
                Intent intent = new Intent(activity, ExamHistoryDetailActivity.class);
                // The detail screen gets the record's id and title as extras under these two keys;
                // a receiver must read the same key names.
                intent.putExtra("record_id", record.getId());
                intent.putExtra("record_title", record.getTitle());
                activity.startActivity(intent);
                return result;
            }
            case 1: {
                ClearedExamHistoryActivity activity = (ClearedExamHistoryActivity) target;
                ExamRecord record = (ExamRecord) p;
                int ignored = ClearedExamHistoryActivity.DEFAULT_VALUE;
                Q0.g_2.e("record", record);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(record.getTitle());
                builder.setMessage(2131755272);
                // OK hands the activity and the tapped record to the dialog handler, and Cancel
                // only dismisses.
                builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(0, activity, record));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return result;
            }
            default: {
                QuestionDao_Impl dao = (QuestionDao_Impl) target;
                Continuation continuation = (Continuation) p;
                // The result is returned as is, so a suspension marker from the suspend function
                // reaches the caller unchanged.
                return QuestionDao.DefaultImpls.clearAllData(dao, continuation);
            }
        }
    }
}
