package layouts;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the "My" screen (layout 2131427363). Fields a to f hold the navigation and the five
 * cards in the order MyActivity passes them; the toolbar is not kept.
 */
public final class MyActivityBinding {

	public final CoordinatorLayout root;
	public final BottomNavigationView a;
	public final MaterialCardView b;
	public final MaterialCardView c;
	public final MaterialCardView d;
	public final MaterialCardView e;
	public final MaterialCardView f;

	public MyActivityBinding(CoordinatorLayout root, BottomNavigationView a, MaterialCardView b, MaterialCardView c, MaterialCardView d, MaterialCardView e, MaterialCardView f) {
		super();
		this.root = root;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
	}

}
