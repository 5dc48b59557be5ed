/*
 * Shows the details of one exam record. onCreate inflates the layout, checks that every needed
 * view is present, builds the binding, makes the toolbar the action bar and then reads the record
 * id from the launching intent. A positive id starts ExamHistoryLoader.examHistoryLoader in the
 * activity's lifecycle scope, passing this activity and the id; any other id finishes the screen
 * at once. dpToPx, createInfoText and dateFormat are public members, and createInfoText sets its
 * line spacing through dpToPx.
 */
package com.tormetia.app;

import Q0.g_2;


import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ExamHistoryDetailBinding;

import androidx.appcompat.app.AppCompatActivity;

import h0.a_2;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ui.ActivityClickListener;
import app.ui.ExamHistoryLoader;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ExamHistoryDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    public ExamHistoryDetailBinding binding;

    /**
     * The pattern gives year, month and day, then the hour on a 24-hour clock and the minute; the
     * locale is read once, when the activity object is created.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Multiplies by the display density and truncates toward zero. With density 2.75, dpToPx(2)
     * computes 5.5 and returns 5; with density 1.0 the input comes back unchanged.
     */
    public final int dpToPx(int i) {
        return (int) (((float) i) * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a 14sp TextView with no parent yet. Its text is label and value joined with nothing
     * between them, so any separator must already end the label. The width matches the parent (-1)
     * and the height wraps the text (-2). topMargin is applied as given, in pixels, without
     * passing through dpToPx. The layout params are LinearLayout ones, so the view suits a
     * LinearLayout parent.
     */
    public final TextView createInfoText(String label, String value, int colorRes, int topMargin) {
        TextView textView = new TextView(this);
        textView.setText(label + value);
        textView.setTextSize(14.0F);
        // colorRes is a colour resource id, resolved through getColor before it is applied.
        textView.setTextColor(getColor(colorRes));
        textView.setLineSpacing(dpToPx(2), 1.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = topMargin;
        textView.setLayoutParams(params);
        return textView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent (null, false), so the root gets no layout params from a
        // container; setContentView attaches it further down.
        View root = getLayoutInflater().inflate(2131427360, null, false);
        // Look up the bound views; the id of the first missing one is reported
        int missingId = 2131231024;
        LinearLayout container = (LinearLayout) a_2.u(2131231024, root);
        if (container != null) {
            missingId = 2131231273;
            Toolbar toolbar = (Toolbar) a_2.u(2131231273, root);
            if (toolbar != null) {
                missingId = 2131231293;
                TextView firstText = (TextView) a_2.u(2131231293, root);
                if (firstText != null) {
                    missingId = 2131231294;
                    TextView secondText = (TextView) a_2.u(2131231294, root);
                    if (secondText != null) {
                        missingId = 2131231295;
                        TextView thirdText = (TextView) a_2.u(2131231295, root);
                        if (thirdText != null) {
                            // The inflated root is itself the CoordinatorLayout, and the binding
                            // keeps it together with the five children that passed the checks
                            // above.
                            CoordinatorLayout layout = (CoordinatorLayout) root;
                            this.binding = new ExamHistoryDetailBinding(layout, container, toolbar, firstText, secondText, thirdText);
                            setContentView(layout);
                            ExamHistoryDetailBinding examHistoryDetailBinding = this.binding;
                            // binding was assigned just above, so this null branch is not taken
                            // here.
                            if (examHistoryDetailBinding == null) {
                                g_2.h("binding");
                                examHistoryDetailBinding = null;
                            }
                            setSupportActionBar(examHistoryDetailBinding.toolbar);
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            ExamHistoryDetailBinding examHistoryDetailBinding2 = this.binding;
                            if (examHistoryDetailBinding2 == null) {
                                g_2.h("binding");
                                examHistoryDetailBinding2 = null;
                            }
                            // The same listener class is built with index 2 in MainActivity; here
                            // it gets index 1 and this activity.
                            examHistoryDetailBinding2.toolbar.setNavigationOnClickListener(new ActivityClickListener(1, this));
                            // A missing extra reads as -1. Both -1 and 0 take the finish branch,
                            // so only ids of 1 or more start a load.
                            long longExtra = getIntent().getLongExtra("record_id", -1L);
                            if (longExtra <= 0) {
                                finish();
                            } else {
                                // The lifecycle scope cancels this coroutine when the activity is
                                // destroyed. The loader receives this activity, the record id and
                                // the continuation.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ExamHistoryLoader.examHistoryLoader(this, longExtra, cont));
                            }
                            // Both branches return here, so a successful setup never reaches the
                            // throw below.
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the calls above returned null. missingId still holds that
        // call's id, and its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
