// Stand-in for androidx.core.view.ViewCompat (j = performReceiveContent).
package androidx.core.view;

import android.view.View;

public final class c0_2 {
    private c0_2() {
    }

    public static ContentInfoCompat j(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
