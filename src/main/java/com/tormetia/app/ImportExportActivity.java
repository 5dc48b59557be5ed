/*
 * Runs the import and export screen. The constructor registers three document launchers that all
 * report to ImportExportResultHandler, told apart by the indices 0, 1 and 2. onCreate fills the
 * binding field by field, makes the toolbar the action bar, fetches the question DAO and attaches
 * ImportExportClickListener with indices 0 to 3 to the toolbar navigation and the three buttons.
 * showStatus and setBusy change the status line, the progress bar and the buttons, and getDao
 * hands out the DAO. These methods all rely on onCreate having run, because binding and
 * questionDao are assigned only there.
 */
package com.tormetia.app;

import Q0.g_2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import h0.a_2;

import app.binding.ImportExportBinding;

import app.ui.ImportExportClickListener;
import app.ui.ImportExportResultHandler;

public final class ImportExportActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Null until onCreate assigns it, so getDao returns null if it is called earlier.
     */
    public QuestionDao questionDao;
    public ImportExportBinding binding;

    /**
     * OpenDocument takes an array of MIME types and yields the Uri of the chosen document, or null
     * when the picker is dismissed.
     */
    public final ActivityResultLauncher<String[]> importLauncher;
    /**
     * CreateDocument with "application/json" takes a suggested file name and yields the Uri of the
     * new JSON document, or null on cancel.
     */
    public final ActivityResultLauncher<String> exportLauncher;
    /**
     * Built with the same contract as exportLauncher; only the handler index, 2 instead of 1,
     * tells their results apart.
     */
    public final ActivityResultLauncher<String> pickFileLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, otherwise it
     * throws IllegalStateException. Registering in the constructor, before onCreate, meets that
     * rule for all three launchers.
     */
    public ImportExportActivity() {
        this.importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ImportExportResultHandler(this, 0));
        this.exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), new ImportExportResultHandler(this, 1));
        this.pickFileLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/json"), new ImportExportResultHandler(this, 2));
    }

    /**
     * success picks the colour, success or error. Text and colour are set before the
     * view is made visible, so a stale message is never shown in the new colour.
     */
    public final void showStatus(boolean success, String message) {
        ImportExportBinding r1 = this.binding;
        ImportExportBinding r12 = null;
        // Each step re-reads the binding field, so this method expects onCreate to have assigned
        // binding before it is called.
        if (r1 == null) {
            g_2.h("binding");
            r1 = null;
        }
        r1.statusText.setText(message);
        ImportExportBinding r13 = this.binding;
        if (r13 == null) {
            g_2.h("binding");
            r13 = null;
        }
        // The chosen colour resource is resolved to a colour int by getColor before it is set.
        r13.statusText.setTextColor(getColor(success ? R.color.success : R.color.error));
        ImportExportBinding r14 = this.binding;
        if (r14 == null) {
            g_2.h("binding");
        } else {
            r12 = r14;
        }
        // setBusy never touches statusText, so starting a new operation leaves the previous
        // message on screen until showStatus is called again.
        r12.statusText.setVisibility(View.VISIBLE);
    }

    /** The DAO under the name the Kotlin jobs use. */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    /**
     * setBusy(true) shows the progress bar and disables the import, template and backup buttons.
     * setBusy(false) hides the bar with GONE, so it takes no layout space, and enables all three
     * buttons again. While busy, none of the three buttons can start another operation.
     */
    public final void setBusy(boolean busy) {
        ImportExportBinding r1 = this.binding;
        ImportExportBinding r12 = null;
        if (r1 == null) {
            g_2.h("binding");
            r1 = null;
        }
        // Only the progress bar and the three buttons change here; fileNameText, statusText and
        // the toolbar stay as they are.
        r1.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        ImportExportBinding r13 = this.binding;
        if (r13 == null) {
            g_2.h("binding");
            r13 = null;
        }
        r13.importButton.setEnabled(!busy);
        ImportExportBinding r14 = this.binding;
        if (r14 == null) {
            g_2.h("binding");
            r14 = null;
        }
        r14.templateButton.setEnabled(!busy);
        ImportExportBinding r15 = this.binding;
        if (r15 == null) {
            g_2.h("binding");
        } else {
            r12 = r15;
        }
        r12.backupButton.setEnabled(!busy);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent (null, false); setContentView attaches the root once every check
        // has passed.
        View root = getLayoutInflater().inflate(2131427361, null, false);
        // Look up the bound views; the id of the first missing one is reported
        int missingId = 2131230831;
        MaterialButton firstButton = (MaterialButton) a_2.u(2131230831, root);
        if (firstButton != null) {
            missingId = 2131230833;
            MaterialButton secondButton = (MaterialButton) a_2.u(2131230833, root);
            if (secondButton != null) {
                missingId = 2131230847;
                MaterialButton thirdButton = (MaterialButton) a_2.u(2131230847, root);
                if (thirdButton != null) {
                    missingId = 2131231149;
                    ProgressBar progressBar = (ProgressBar) a_2.u(2131231149, root);
                    if (progressBar != null) {
                        missingId = 2131231273;
                        Toolbar toolbar = (Toolbar) a_2.u(2131231273, root);
                        if (toolbar != null) {
                            missingId = 2131231301;
                            TextView firstText = (TextView) a_2.u(2131231301, root);
                            if (firstText != null) {
                                missingId = 2131231314;
                                TextView statusText = (TextView) a_2.u(2131231314, root);
                                if (statusText != null) {
                                    // Here the root is a LinearLayout, unlike the
                                    // CoordinatorLayout roots of the other screens, and the cast
                                    // depends on that.
                                    LinearLayout layout = (LinearLayout) root;
                                    // The views are paired with fields in order: first button to
                                    // templateButton, second to backupButton, third to
                                    // importButton, first text view to fileNameText, last text
                                    // view to statusText.
                                    ImportExportBinding viewBinding = new ImportExportBinding();
                                    viewBinding.templateButton = firstButton;
                                    viewBinding.backupButton = secondButton;
                                    viewBinding.importButton = thirdButton;
                                    viewBinding.progressBar = progressBar;
                                    viewBinding.toolbar = toolbar;
                                    viewBinding.fileNameText = firstText;
                                    viewBinding.statusText = statusText;
                                    this.binding = viewBinding;
                                    setContentView(layout);
                                    ImportExportBinding r1 = this.binding;
                                    // binding was assigned just above, so this null branch is not
                                    // taken here.
                                    if (r1 == null) {
                                        g_2.h("binding");
                                        r1 = null;
                                    }
                                    setSupportActionBar(r1.toolbar);
                                    ActionBar actionBar = getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                    }
                                    ImportExportBinding r12 = this.binding;
                                    if (r12 == null) {
                                        g_2.h("binding");
                                        r12 = null;
                                    }
                                    // Index 0 goes to the toolbar navigation; indices 1, 2 and 3
                                    // go to the import, template and backup buttons below, all
                                    // through one listener class holding this activity.
                                    r12.toolbar.setNavigationOnClickListener(new ImportExportClickListener(this, 0));
                                    // The DAO is assigned during onCreate, before the activity can
                                    // take any click, so the button listeners attached below find
                                    // it set.
                                    this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                                    ImportExportBinding r13 = this.binding;
                                    if (r13 == null) {
                                        g_2.h("binding");
                                        r13 = null;
                                    }
                                    r13.importButton.setOnClickListener(new ImportExportClickListener(this, 1));
                                    ImportExportBinding r14 = this.binding;
                                    if (r14 == null) {
                                        g_2.h("binding");
                                        r14 = null;
                                    }
                                    r14.templateButton.setOnClickListener(new ImportExportClickListener(this, 2));
                                    ImportExportBinding r15 = this.binding;
                                    if (r15 == null) {
                                        g_2.h("binding");
                                        r15 = null;
                                    }
                                    r15.backupButton.setOnClickListener(new ImportExportClickListener(this, 3));
                                    // Returning here keeps the successful path away from the throw
                                    // below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the calls above returned null. missingId then holds that call's
        // id, and its resource name is reported.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
