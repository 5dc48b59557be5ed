package app.ui;

import android.content.DialogInterface;

import com.tormetia.app.CloudUploadActivity;

/**
 * Dialog button handler that submits the stored credentials with the flag set to true. The button
 * index is ignored.
 */
public final class UploadConfirmListener implements DialogInterface.OnClickListener {
    public final CloudUploadActivity activity;
    public final String account;
    public final String password;

    public UploadConfirmListener(CloudUploadActivity cloudUploadActivity, String str, String str2) {
        this.activity = cloudUploadActivity;
        this.account = str;
        this.password = str2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = CloudUploadActivity.NONE;
        this.activity.restoreSnapshot(this.account, this.password, true);
    }
}
