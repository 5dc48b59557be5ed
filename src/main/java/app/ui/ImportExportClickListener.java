/*
 * Routes the button taps on the import/export screen by kind: 0 closes the screen, 1 opens a
 * document picker, 2 starts the export launcher with a fixed file name, and every other value
 * starts a backup export coroutine.
 */
package app.ui;

import android.view.View;

import com.tormetia.app.ImportExportActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ImportExportClickListener implements View.OnClickListener {

    public final ImportExportActivity activity;
    public final int kind;

    public ImportExportClickListener(ImportExportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImportExportActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int ignored = ImportExportActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            }
            case 1:
                activity.importLauncher.launch(new String[]{"application/json", "text/plain", "*/*"});
                break;
            case 2:
                // A fixed file name is passed to the export launcher.
                activity.exportLauncher.launch("i\u5237\u9898_\u9898\u5e93\u6a21\u677f.json");
                break;
            default: {
                int ignored = ImportExportActivity.DEFAULT_VALUE;
                // Launched in the activity's lifecycle scope, so the job is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BackupExportJob(activity).run(cont));
                break;
            }
        }
    }
}
