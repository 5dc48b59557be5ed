/*
 * Holds the views of a list screen as final fields set once: five buttons, a RecyclerView, a
 * selection bar, a toolbar and an empty-state text.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListBinding {

	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final MaterialButton thirdButton;
	public final MaterialButton fourthButton;
	public final MaterialButton fifthButton;
	public final RecyclerView list;
	public final LinearLayout selectionBar;
	public final Toolbar toolbar;
	public final TextView emptyText;

	/**
	 * The five buttons share one type, so only argument order ties each to its field; a swap
	 * compiles silently. root is not stored.
	 */
	public ListBinding(CoordinatorLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, RecyclerView list, LinearLayout selectionBar, Toolbar toolbar, TextView emptyText) {
		super();
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.list = list;
		this.selectionBar = selectionBar;
		this.toolbar = toolbar;
		this.emptyText = emptyText;
	}

}
