/*
 * Each callback receives the uri the user picked and, unless it is null, starts a coroutine in the
 * activity's lifecycle scope to do the work. The import and backup paths put the screen into its
 * busy state before launching. Export does not set the busy state here. Import also hides the
 * status line and shows the picked file's name.
 */
package app.ui;

import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import app.binding.ImportExportBinding;

import com.tormetia.app.ImportExportActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Handles a picked document uri. Kind 0 starts ImportFromUriJob, kind 1 starts ExportToUriJob and
 * any other kind starts BackupToUriJob.
 */
public final class ImportExportResultHandler implements ActivityResultCallback {

    public final ImportExportActivity activity;
    public final int kind;

    public ImportExportResultHandler(ImportExportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ImportExportActivity activity = this.activity;
        // A null uri comes back when the picker is closed without a choice; every kind then
        // returns without doing anything.
        Uri uri = (Uri) obj;
        switch (this.kind) {
            case 0: {
                int ignored = ImportExportActivity.DEFAULT_VALUE;
                if (uri != null) {
                    activity.setBusy(true);
                    ImportExportBinding binding = activity.binding;
                    // The binding is checked before each use, so the branch never goes on with an
                    // unset binding; throw null raises NullPointerException.
                    if (binding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }
                    TextView hint = binding.statusText;
                    // 8 is View.GONE, so the old status text is hidden while the import runs.
                    hint.setVisibility(8);
                    ImportExportBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }
                    TextView fileHint = binding2.fileNameText;
                    // The last path segment stands in for a file name; when it is null, an empty
                    // string is shown instead.
                    String name = uri.getLastPathSegment();
                    fileHint.setText(name != null ? name : "");
                    // The job captures the activity and the uri and runs until the lifecycle scope
                    // is cancelled.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ImportFromUriJob(activity, uri).run(cont));
                    return;
                }
                return;
            }
            case 1: {
                int ignored = ImportExportActivity.DEFAULT_VALUE;
                if (uri != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ExportToUriJob(activity, uri).run(cont));
                    return;
                }
                return;
            }
            default: {
                int ignored = ImportExportActivity.DEFAULT_VALUE;
                if (uri != null) {
                    activity.setBusy(true);
                    // The backup runs through a top-level function instead of a job object, with
                    // the same activity and uri.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> BackupToUriJobKt.backupToUriJob(activity, uri, cont));
                    return;
                }
                return;
            }
        }
    }
}
