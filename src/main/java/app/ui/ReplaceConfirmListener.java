package app.ui;

import android.content.DialogInterface;

import com.tormetia.app.CloudUploadActivity;

/**
 * Dialog button handler that restores the cloud snapshot in place of the local data. The button
 * index is ignored.
 */
public final class ReplaceConfirmListener implements DialogInterface.OnClickListener {
    public final CloudUploadActivity activity;
    public final String bankJson;
    public final String examJson;

    public ReplaceConfirmListener(CloudUploadActivity cloudUploadActivity, String bankJson, String examJson) {
        this.activity = cloudUploadActivity;
        this.bankJson = bankJson;
        this.examJson = examJson;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i1 = CloudUploadActivity.NONE;
        this.activity.restoreSnapshot(this.bankJson, this.examJson, true);
    }
}
