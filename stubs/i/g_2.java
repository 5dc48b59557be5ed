// Stand-in for androidx.appcompat.view.SupportActionModeWrapper (dead code in CardBinding); b is the wrapped mode.
package i;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public class g_2 extends SupportActionModeWrapper {
    public final b_2 b;

    public g_2(Context context, b_2 mode) {
        super(context, mode);
        this.b = mode;
    }
}
