package app.binding;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding {

	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final MaterialButton thirdButton;
	public final MaterialButton fourthButton;
	public final MaterialButton fifthButton;
	public final RecyclerView list;
	public final LinearLayout emptyContainer;
	public final Spinner languageSpinner;
	public final Spinner levelSpinner;
	public final Toolbar toolbar;
	public final TextView titleView;

	/**
	 * Views are bound by position. The five buttons share a type, and so do the two spinners, so a
	 * swap compiles but binds the wrong view.
	 */
	public ListScreenBinding(CoordinatorLayout root, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, RecyclerView list, LinearLayout emptyContainer, Spinner languageSpinner, Spinner levelSpinner, Toolbar toolbar, TextView titleView) {
		super();
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.thirdButton = thirdButton;
		this.fourthButton = fourthButton;
		this.fifthButton = fifthButton;
		this.list = list;
		this.emptyContainer = emptyContainer;
		this.languageSpinner = languageSpinner;
		this.levelSpinner = levelSpinner;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

}
