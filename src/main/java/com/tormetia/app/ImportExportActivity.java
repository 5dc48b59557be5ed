package com.tormetia.app;

import Q0.g_2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.R1;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import h0.a_2;

import app.ui.ImportExportClickListener;
import app.ui.ImportExportResultHandler;

/**
 * Screen with three action buttons, a progress bar and a status line for importing and exporting
 * questions.
 */
public final class ImportExportActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    public QuestionDao questionDao;
    public R1 binding;

    public final ActivityResultLauncher<String[]> importLauncher;
    public final ActivityResultLauncher<String> exportLauncher;
    public final ActivityResultLauncher<String> pickFileLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * All three launchers are created during construction, before onCreate, so they exist before
     * the activity starts. Each result handler gets its own index (0, 1, 2), so the three results
     * are kept apart.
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
    public final void showStatus(boolean success, String str) {
        ImportExportActivity importExportActivity = this;
        R1 r1 = importExportActivity.binding;
        R1 r12 = null;
        if (r1 == null) {
            g_2.h("binding");
            r1 = null;
        }
        ((TextView) r1.g).setText(str);
        R1 r13 = importExportActivity.binding;
        if (r13 == null) {
            g_2.h("binding");
            r13 = null;
        }
        ((TextView) r13.g).setTextColor(importExportActivity.getColor(success ? 2131034164 : 2131034898));
        R1 r14 = importExportActivity.binding;
        if (r14 == null) {
            g_2.h("binding");
        } else {
            r12 = r14;
        }
        ((TextView) r12.g).setVisibility(0);
    }

    /** The DAO under the name the Kotlin jobs use. */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    /**
     * While busy, the progress bar shows and all three buttons are disabled, so no second
     * operation can start. Every setBusy(true) needs a later setBusy(false), or the buttons stay
     * disabled.
     */
    public final void setBusy(boolean busy) {
        R1 r1 = this.binding;
        R1 r12 = null;
        if (r1 == null) {
            g_2.h("binding");
            r1 = null;
        }
        ((ProgressBar) r1.e).setVisibility(busy ? 0 : 8);
        R1 r13 = this.binding;
        if (r13 == null) {
            g_2.h("binding");
            r13 = null;
        }
        ((MaterialButton) r13.d).setEnabled(!busy);
        R1 r14 = this.binding;
        if (r14 == null) {
            g_2.h("binding");
            r14 = null;
        }
        ((MaterialButton) r14.b).setEnabled(!busy);
        R1 r15 = this.binding;
        if (r15 == null) {
            g_2.h("binding");
        } else {
            r12 = r15;
        }
        ((MaterialButton) r12.c).setEnabled(!busy);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
                                    // The layout's root must be a LinearLayout or this cast
                                    // throws.
                                    LinearLayout layout = (LinearLayout) root;
                                    // Field letters do not follow lookup order: a holds the first
                                    // text and g the status text. showStatus depends on g, and
                                    // setBusy depends on e, b, c and d.
                                    R1 viewBinding = new R1(0);
                                    viewBinding.b = firstButton;
                                    viewBinding.c = secondButton;
                                    viewBinding.d = thirdButton;
                                    viewBinding.e = progressBar;
                                    viewBinding.f_2 = toolbar;
                                    viewBinding.a = firstText;
                                    viewBinding.g = statusText;
                                    this.binding = viewBinding;
                                    setContentView(layout);
                                    R1 r1 = this.binding;
                                    if (r1 == null) {
                                        g_2.h("binding");
                                        r1 = null;
                                    }
                                    setSupportActionBar((Toolbar) r1.f_2);
                                    ActionBar actionBar = getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                    }
                                    R1 r12 = this.binding;
                                    if (r12 == null) {
                                        g_2.h("binding");
                                        r12 = null;
                                    }
                                    ((Toolbar) r12.f_2).setNavigationOnClickListener(new ImportExportClickListener(this, 0));
                                    // questionDao is set only here, so it is null until onCreate
                                    // runs.
                                    this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                                    R1 r13 = this.binding;
                                    if (r13 == null) {
                                        g_2.h("binding");
                                        r13 = null;
                                    }
                                    ((MaterialButton) r13.d).setOnClickListener(new ImportExportClickListener(this, 1));
                                    R1 r14 = this.binding;
                                    if (r14 == null) {
                                        g_2.h("binding");
                                        r14 = null;
                                    }
                                    ((MaterialButton) r14.b).setOnClickListener(new ImportExportClickListener(this, 2));
                                    R1 r15 = this.binding;
                                    if (r15 == null) {
                                        g_2.h("binding");
                                        r15 = null;
                                    }
                                    ((MaterialButton) r15.c).setOnClickListener(new ImportExportClickListener(this, 3));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
