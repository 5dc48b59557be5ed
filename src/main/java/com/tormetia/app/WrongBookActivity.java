/*
 * Android screen for one subject that shows a list backed by wrongQuestions and a button handled
 * by WrongBookClickListener. onCreate builds a WrongBookBinding by hand and finishes when
 * subject_id is missing or not positive. It then wires a WrongQuestionAdapter that receives the
 * list and a shared date formatter. Each onResume launches RefreshWrongBookCoroutine on the
 * lifecycle scope, and the database is reached through getDao.
 */
package com.tormetia.app;

import app.ui.WrongBookClickListener;
import app.ui.WrongQuestionAdapter;
import app.ui.RefreshWrongBookCoroutine;

import app.binding.WrongBookBinding;

import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.views.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class WrongBookActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate; every access null-checks it and throws if it has not been set yet.
     */
    public WrongBookBinding binding;
    public QuestionDao questionDao;
    public WrongQuestionAdapter adapter;
    /**
     * Holds -1 until onCreate reads subject_id; 0 or below finishes the activity.
     */
    public long subjectId = -1;
    /**
     * Raw list given to the adapter in onCreate; being final, that reference never changes.
     */
    public final ArrayList wrongQuestions = new ArrayList<>();
    /**
     * A single formatter shared with the adapter. Its pattern gives minute precision on a 24-hour
     * clock, using the default locale in effect when the activity is constructed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required view is looked up in turn with i holding the current id, so a missing one
        // falls through to the throw at the end with its id.
        View viewInflate = getLayoutInflater().inflate(2131427367, (ViewGroup) null, false);
        int i = 2131230852;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
        if (materialButton != null) {
            i = 2131231169;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(i, viewInflate);
            if (recyclerView != null) {
                i = 2131231273;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(i, viewInflate);
                if (toolbar != null) {
                    i = 2131231296;
                    TextView textView = (TextView) ViewBindings.findChildViewById(i, viewInflate);
                    if (textView != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                        // The binding is filled field by field from the four views just found.
                        WrongBookBinding newBinding = new WrongBookBinding();
                        newBinding.btnStartPractice = materialButton;
                        newBinding.list = recyclerView;
                        newBinding.toolbar = toolbar;
                        newBinding.emptyState = textView;
                        this.binding = newBinding;
                        setContentView(coordinatorLayout);
                        WrongBookBinding cardBinding = this.binding;
                        if (cardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setSupportActionBar(cardBinding.toolbar);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        WrongBookBinding cardBinding2 = this.binding;
                        if (cardBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cardBinding2.toolbar.setNavigationOnClickListener(new WrongBookClickListener(this, 0));
                        this.subjectId = getIntent().getLongExtra("subject_id", -1L);
                        // A missing extra defaults to -1 and so also finishes here, before the DAO
                        // and adapter exist.
                        if (this.subjectId <= 0) {
                            finish();
                            return;
                        }
                        this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                        this.adapter = new WrongQuestionAdapter(this.wrongQuestions, this.dateFormat);
                        WrongBookBinding cardBinding3 = this.binding;
                        if (cardBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        cardBinding3.list.setLayoutManager(new LinearLayoutManager(this));
                        WrongBookBinding cardBinding4 = this.binding;
                        if (cardBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = cardBinding4.list;
                        WrongQuestionAdapter wrongQuestionAdapter = this.adapter;
                        if (wrongQuestionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerView2.setAdapter(wrongQuestionAdapter);
                        // WrongBookClickListener 1 goes on the button; number 0 was set on the
                        // toolbar navigation above.
                        WrongBookBinding cardBinding5 = this.binding;
                        if (cardBinding5 != null) {
                            cardBinding5.btnStartPractice.setOnClickListener(new WrongBookClickListener(this, 1));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * The Kotlin queries read the DAO as dao.
     */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, and the coroutine is cancelled
        // along with the lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshWrongBookCoroutine.refreshWrongBookCoroutine(this, cont));
    }
}
