// Stand-in for androidx.viewbinding.ViewBindings (findChildViewById, id first).
package app.views;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return h0.a_2.u(id, rootView);
    }
}
