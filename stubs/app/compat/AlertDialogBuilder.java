// Stand-in for androidx.appcompat.app.AlertDialog.Builder.
package app.compat;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertDialogBuilder extends AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
