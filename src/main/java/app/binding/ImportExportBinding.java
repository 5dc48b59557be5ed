package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of ImportExportActivity (layout activity_import_export). The activity fills the
 * fields after looking the views up.
 */
public final class ImportExportBinding {
    /** Name of the file being imported. */
    public TextView fileNameText;
    public MaterialButton templateButton;
    public MaterialButton backupButton;
    /** Picks a file to import. */
    public MaterialButton importButton;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    /** The status line of showStatus. */
    public TextView statusText;
}
