// Stand-in for androidx.appcompat.app.AlertDialog.Builder, the same as e.k_2.
package app.compat;

import android.content.Context;

public class AlertDialogBuilder extends e.k_2 {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
