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
	public final LinearLayout emptyContainer;
	public final Toolbar toolbar;
	public final TextView summaryText;

	/**
	 * Views are bound by position. The five buttons share one type, so swapping arguments compiles
	 * silently and wires the wrong button.
	 */
	public ListBinding(CoordinatorLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, RecyclerView list, LinearLayout emptyContainer, Toolbar toolbar, TextView summaryText) {
		super();
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.list = list;
		this.emptyContainer = emptyContainer;
		this.toolbar = toolbar;
		this.summaryText = summaryText;
	}

}
