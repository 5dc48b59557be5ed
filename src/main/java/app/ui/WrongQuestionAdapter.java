/*
 * Binds a list of wrong-answer records to rows showing type, chapter, time, question text and the
 * wrong answer given. The list passed in is kept by reference, so the owner must call the
 * adapter's notify methods after changing it. Every row uses the same layout whatever the view
 * type.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.data.WrongQuestionItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WrongQuestionAdapter extends RecyclerView.Adapter {
    public final List items;
    /**
     * Formats each record's wrongAt value, which Date reads as milliseconds since the epoch.
     */
    public final SimpleDateFormat timeFormat;

    public WrongQuestionAdapter(ArrayList arrayList, SimpleDateFormat simpleDateFormat) {
        Q0.g_2.e("items", arrayList);
        Q0.g_2.e("timeFormat", simpleDateFormat);
        this.items = arrayList;
        this.timeFormat = simpleDateFormat;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CharSequence text;
        WrongQuestionViewHolder wrongQuestionViewHolder = (WrongQuestionViewHolder) viewHolder;
        Q0.g_2.e("holder", wrongQuestionViewHolder);
        WrongQuestionItem wrongQuestionItem = (WrongQuestionItem) this.items.get(i);
        Context context = wrongQuestionViewHolder.itemView.getContext();
        String type = wrongQuestionItem.getType();
        // Known type codes map to string resources; any other code is shown as-is. A null type
        // would make this string switch throw NullPointerException.
        switch (type) {
            case "single":
                text = context.getString(2131755381);
                break;
            case "essay":
                text = context.getString(2131755378);
                break;
            case "judge":
                text = context.getString(2131755379);
                break;
            case "multiple":
                text = context.getString(2131755380);
                break;
            default:
                text = wrongQuestionItem.getType();
                break;
        }
        wrongQuestionViewHolder.typeView.setText(text);
        wrongQuestionViewHolder.chapterView.setText(wrongQuestionItem.getChapterName());
        wrongQuestionViewHolder.timeView.setText(this.timeFormat.format(new Date(wrongQuestionItem.getWrongAt())));
        wrongQuestionViewHolder.questionView.setText(wrongQuestionItem.getQuestion());
        // The wrong answer is passed as a format argument to the string resource rather than set
        // directly.
        wrongQuestionViewHolder.answerView.setText(context.getString(2131755156, wrongQuestionItem.getWrongAnswer()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Q0.g_2.e("parent", viewGroup);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so layout params come from it.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427394, viewGroup, false);
        Q0.g_2.b(inflate);
        return new WrongQuestionViewHolder(inflate);
    }
}
