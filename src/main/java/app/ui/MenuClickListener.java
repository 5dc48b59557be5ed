/*
 * Turns a click on a menu view into an action chosen by the index given at construction. The
 * action either runs a suspend dialog function in the activity's lifecycle coroutine scope or
 * starts another activity from it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tormetia.app.CloudUploadActivity;
import com.tormetia.app.ExamHistoryActivity;
import com.tormetia.app.ImportExportActivity;
import com.tormetia.app.MyActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MenuClickListener implements View.OnClickListener {

	/**
	 * Set once and read on every click.
	 */
	public final int actionIndex;
	public final MyActivity activity;

	public MenuClickListener(final MyActivity activity, final int index) {
		this.actionIndex = index;
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// Indexes 0–3 map to fixed actions. Any other index opens ImportExportActivity. The two
		// subject pickers run in the lifecycle scope, so they are cancelled when the activity is destroyed.
		final MyActivity activity = this.activity;
		switch (this.actionIndex) {
			case 0: {
				// The lambda passes its continuation to the suspend dialog function, so the dialog
				// runs inside the launched coroutine and onClick does not wait for it to finish.
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowSubjectPickerDialogKt.showSubjectPickerDialog(activity, cont));
				return;
			}
			case 1: {
				BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowWrongCountSubjectDialogKt.showWrongCountSubjectDialog(activity, cont));
				return;
			}
			case 2:
				// The activity itself is the Intent's context, so no new-task flag is needed to
				// start the target.
				activity.startActivity(new Intent(activity, ExamHistoryActivity.class));
				return;
			case 3:
				activity.startActivity(new Intent(activity, CloudUploadActivity.class));
				return;
			default:
				activity.startActivity(new Intent(activity, ImportExportActivity.class));
				return;
		}
	}
}
