package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tormetia.app.CloudUploadActivity;

/**
 * First card of the download dialog: closes it and merges the cloud snapshot into the local data,
 * keeping what is there.
 */
public final class MergeRestoreListener implements View.OnClickListener {

	public final AlertDialog dialog;
	public final CloudUploadActivity activity;
	public final String bankJson;
	public final String examJson;

	public MergeRestoreListener(final AlertDialog dialog, final CloudUploadActivity activity, String bankJson, String examJson) {
		this.dialog = dialog;
		this.activity = activity;
		this.bankJson = bankJson;
		this.examJson = examJson;
	}

	@Override
	public void onClick(final View view) {
		this.dialog.dismiss();
		this.activity.restoreSnapshot(this.bankJson, this.examJson, false);
	}
}
