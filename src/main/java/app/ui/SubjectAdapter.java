/*
 * Shows each SubjectWithCounts as a row with its name and counts. Clicks on the row and on its
 * action button go to a SubjectItemClickListener made with this adapter, the item, and index 0 or
 * 1.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.data.SubjectWithCounts;

import java.util.ArrayList;
import java.util.List;

public final class SubjectAdapter extends RecyclerView.Adapter {

	public final List items;
	public final SubjectClickHandler clickHandler;
	public final SubjectClickHandler actionHandler;

	public SubjectAdapter(final ArrayList items, final SubjectClickHandler clickHandler, final SubjectClickHandler actionHandler) {
		super();
		Q0.g_2.e("items", items);
		// The list is kept by reference; the caller's later changes appear only after a notify
		// call.
		this.items = items;
		this.clickHandler = clickHandler;
		this.actionHandler = actionHandler;
	}

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		final SubjectViewHolder holder = (SubjectViewHolder) viewHolder;
		Q0.g_2.e("holder", holder);
		final SubjectWithCounts item = (SubjectWithCounts) this.items.get(position);
		holder.titleView.setText(item.getName());
		// 3 chapters, 40 questions and 5 wrong ones give "3 章节 · 40 题 · 错题 5".
		holder.countView.setText(item.getChapterCount() + " 章节 · " + item.getQuestionCount() + " 题 · 错题 " + item.getWrongCount());
		// Listeners are replaced on every bind, so a recycled row reports the item now at its
		// position.
		holder.itemView.setOnClickListener(new SubjectItemClickListener(this, item, 0));
		holder.actionButton.setOnClickListener(new SubjectItemClickListener(this, item, 1));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		Q0.g_2.e("parent", parent);
		// parent supplies the layout params, and attachToRoot is false because RecyclerView
		// attaches the row itself.
		final View view = LayoutInflater.from(parent.getContext()).inflate(2131427393, parent, false);
		Q0.g_2.b(view);
		return new SubjectViewHolder(view);
	}
}
