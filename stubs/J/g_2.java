// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat's implementation (dead code in CallbackDispatcher): shape only.
package J;

import android.content.ClipDescription;
import android.net.Uri;

public interface g_2 {
    ClipDescription a();

    Object b();

    Uri c();

    void d();

    Uri e();
}
