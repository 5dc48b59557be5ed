// Stand-in for androidx.viewbinding.ViewBindings (u = findChildViewById, id first); that artifact is not on the class path, so the lookup is its own.
package h0;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    private a_2() {
    }

    /** Looks for id among the root's children and their descendants, never the root itself. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T u(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
