// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById, id first).
package views;

import android.view.View;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return h0.a_2.u(id, rootView);
    }
}
