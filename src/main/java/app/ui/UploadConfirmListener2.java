package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tormetia.app.CloudUploadActivity;

import kotlin.Pair;

public final class UploadConfirmListener2 implements View.OnClickListener {

	public final AlertDialog dialog;
	public final CloudUploadActivity activity;
	public final String uploadKey;
	public final String uploadName;
	public final Pair counts;
	public final int questionCount;
	public final int wrongCount;

	public UploadConfirmListener2(final AlertDialog dialog, final CloudUploadActivity activity, String uploadKey, String uploadName, Pair counts, int questionCount, int wrongCount) {
		super();
		this.dialog = dialog;
		this.activity = activity;
		this.uploadKey = uploadKey;
		this.uploadName = uploadName;
		this.counts = counts;
		this.questionCount = questionCount;
		this.wrongCount = wrongCount;
	}

	/**
	 * Closes the current dialog, then opens a second confirmation. The upload itself starts only
	 * from that dialog's positive button.
	 */
	@Override
	public void onClick(final View view) {
		this.dialog.dismiss();
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(2131755099);
		// The argument order (counts.a, counts.b, questionCount, wrongCount) must match the
		// placeholders in the format string. counts.a and counts.b must be Numbers, or the cast
		// throws.
		builder.setMessage(this.activity.getString(2131755225, new Object[]{((Number) this.counts.getFirst()).intValue(), ((Number) this.counts.getSecond()).intValue(), this.questionCount, this.wrongCount}));
		builder.setNegativeButton(17039360, null);
		builder.setPositiveButton(2131755035, new UploadConfirmListener(this.activity, this.uploadKey, this.uploadName));
		builder.show();
	}
}
