package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the "My" screen (layout activity_my): the navigation and the five cards in the order
 * MyActivity passes them; the toolbar is not kept.
 */
public final class MyActivityBinding {

	public final CoordinatorLayout root;
	public final BottomNavigationView bottomNav;
	public final MaterialCardView cloudCard;
	public final MaterialCardView examHistoryCard;
	public final MaterialCardView importExportCard;
	public final MaterialCardView wrongBookCard;
	public final MaterialCardView questionManageCard;

	public MyActivityBinding(CoordinatorLayout root, BottomNavigationView bottomNav, MaterialCardView cloudCard, MaterialCardView examHistoryCard, MaterialCardView importExportCard, MaterialCardView wrongBookCard, MaterialCardView questionManageCard) {
		super();
		this.root = root;
		this.bottomNav = bottomNav;
		this.cloudCard = cloudCard;
		this.examHistoryCard = examHistoryCard;
		this.importExportCard = importExportCard;
		this.wrongBookCard = wrongBookCard;
		this.questionManageCard = questionManageCard;
	}

}
