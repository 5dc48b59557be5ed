/*
 * Holds the four views of the cleared exam history screen. ClearedExamHistoryActivity passes them
 * in by position after inflating, and each field is final and set once.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ClearedHistoryBinding {

	public final CoordinatorLayout root;
	public final Toolbar toolbar;
	public final RecyclerView list;
	public final TextView emptyView;

	/**
	 * Nothing is checked here, so a null view passed in stays null in its field.
	 */
	public ClearedHistoryBinding(CoordinatorLayout root, Toolbar toolbar, RecyclerView list, TextView emptyView) {
		super();
		this.root = root;
		this.toolbar = toolbar;
		this.list = list;
		this.emptyView = emptyView;
	}

}
