// Stand-in for androidx.appcompat.app.AlertDialog.Builder.
package e;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class k_2 extends AlertDialog.Builder {
    public k_2(Context context) {
        super(context);
    }
}
