package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tormetia.app.CloudUploadActivity;
import com.tormetia.app.R;

import kotlin.Pair;

public final class ReplaceRestoreListener implements View.OnClickListener {

	public final AlertDialog dialog;
	public final CloudUploadActivity activity;
	public final String bankJson;
	public final String examJson;
	public final Pair localCounts;
	public final int questionCount;
	public final int examCount;

	public ReplaceRestoreListener(final AlertDialog dialog, final CloudUploadActivity activity, String bankJson, String examJson, Pair localCounts, int questionCount, int examCount) {
		super();
		this.dialog = dialog;
		this.activity = activity;
		this.bankJson = bankJson;
		this.examJson = examJson;
		this.localCounts = localCounts;
		this.questionCount = questionCount;
		this.examCount = examCount;
	}

	/**
	 * Closes the current dialog, then opens a second confirmation. The replacing restore starts only
	 * from that dialog's positive button.
	 */
	@Override
	public void onClick(final View view) {
		this.dialog.dismiss();
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle(2131755099);
		// The argument order (local questions, local exams, cloud questions, cloud exams) must match
		// the placeholders in the format string. Both localCounts values must be Numbers, or the cast
		// throws.
		builder.setMessage(this.activity.getString(R.string.replace_confirm_message, new Object[]{((Number) this.localCounts.getFirst()).intValue(), ((Number) this.localCounts.getSecond()).intValue(), this.questionCount, this.examCount}));
		builder.setNegativeButton(17039360, null);
		builder.setPositiveButton(2131755035, new ReplaceConfirmListener(this.activity, this.bankJson, this.examJson));
		builder.show();
	}
}
