package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExamHistoryDetailBinding {

	public final CoordinatorLayout root;
	public final LinearLayout answerList;
	public final Toolbar toolbar;
	public final TextView date;
	public final TextView score;
	public final TextView title;

	/**
	 * Views are bound by position. The three texts share a type, so swapping them compiles but
	 * shows the title, date and score in each other's places.
	 */
	public ExamHistoryDetailBinding(CoordinatorLayout root, LinearLayout answerList, Toolbar toolbar, TextView date, TextView score, TextView title) {
		super();
		this.root = root;
		this.answerList = answerList;
		this.toolbar = toolbar;
		this.date = date;
		this.score = score;
		this.title = title;
	}

}
