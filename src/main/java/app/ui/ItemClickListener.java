/*
 * A row click (kind 0) and a delete-button click (any other kind) hand the bound question to one
 * of two callbacks stored on the adapter.
 */
package app.ui;

import android.view.View;

import com.tormetia.app.data.QuestionWithChapter;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final QuestionListAdapter adapter;
    public final QuestionWithChapter question;
    public final int kind;

    public ItemClickListener(QuestionListAdapter adapter, QuestionWithChapter question, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // This works only in the adapter's question mode, where timeFormat holds a
                // QuestionActionHandler; in record mode it holds a SimpleDateFormat and this cast
                // would fail.
                Function1 function1 = (Function1) this.adapter.timeFormat;
                function1.invoke(this.question);
                break;
            }
            default: {
                Function1 function1 = (Function1) this.adapter.onItemLongClick;
                function1.invoke(this.question);
                break;
            }
        }
    }
}
