/*
 * Android screen that lists the questions of one subject and lets the user select several of them
 * to mark valid or invalid together. onCreate builds the view binding by hand and reads a positive
 * subject_id from the Intent, finishing otherwise. It then wires a RecyclerView adapter over the
 * questions list and selectedIds set, plus five buttons, the toolbar, the back dispatcher and two
 * spinner listeners. Loading runs as coroutines on the lifecycle scope: onResume starts
 * QuestionManageSpinnerJob and loadQuestions starts RefreshQuestionListTask, and the database is
 * reached through getDao. Selection mode is a flag mirrored into the adapter. enterSelectionMode
 * and exitSelectionMode flip it, refresh the toolbar title and selection bar, and invalidate the
 * menu so onPrepareOptionsMenu can hide the item that enters the mode.
 */
package com.tormetia.app;

import app.ui.QuestionActionHandler;
import app.ui.QuestionListAdapter;
import app.ui.QuestionManageClickListener;
import app.ui.QuestionManageSpinnerJob;
import app.ui.RefreshQuestionListTask;
import app.ui.BackPressedCallbackHolder;
import app.ui.SetQuestionsValidFeedback;
import app.ui.SpinnerSelectionListener;

import app.binding.ListScreenBinding;


import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;
import com.tormetia.app.data.QuestionWithChapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.views.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;

public final class QuestionManageActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Assigned once in onCreate; every later access null-checks it and throws Kotlin's
     * uninitialized-property exception, so calling a UI method before onCreate has set it fails
     * immediately.
     */
    public ListScreenBinding binding;
    /**
     * Stays null when onCreate finishes early for a missing or non-positive subject_id, and getDao
     * then returns null.
     */
    public QuestionDao questionDao;
    public QuestionListAdapter adapter;
    /**
     * Holds -1 until onCreate reads the subject_id extra; any value of 0 or below makes the
     * activity finish, so it is positive whenever onCreate runs to the end.
     */
    public long subjectId = -1;
    /**
     * Handed to QuestionListAdapter in onCreate; being final, the reference the adapter received
     * never changes.
     */
    public final ArrayList<QuestionWithChapter> questions = new ArrayList<>();
    /**
     * LinkedHashSet keeps ids in insertion order and ignores duplicates, so adding an id that is
     * already selected leaves the count unchanged. The same instance is passed to the adapter, and
     * its size drives both the toolbar title and the empty check in setSelectedValid.
     */
    public final LinkedHashSet<Long> selectedIds = new LinkedHashSet<>();
    /**
     * Kept equal to adapter.selectionMode by enterSelectionMode and exitSelectionMode;
     * updateSelectionUi and onPrepareOptionsMenu read it.
     */
    public boolean selectionMode;
    /**
     * Starts as an empty list rather than null, so a read before any load sees zero entries.
     */
    public List<? extends Object> chapters = CollectionsKt.emptyList();
    public int validFilter;
    public int chapterPosition;
    /**
     * Both spinner listeners share one class and are told apart by the second constructor
     * argument: 0 for the one attached to chapterSpinner and 1 for the one attached to
     * validSpinner. They exist from construction but are attached only at the end of onCreate.
     */
    public final SpinnerSelectionListener chapterSpinnerListener = new SpinnerSelectionListener(this, 0);
    public final SpinnerSelectionListener validSpinnerListener = new SpinnerSelectionListener(this, 1);

    /**
     * Launches RefreshQuestionListTask on the activity's lifecycle scope, so the work is cancelled
     * if the activity is destroyed, and the call returns before it completes. This static form
     * takes the activity explicitly, and the instance overload below simply delegates to it.
     */
    public static final void loadQuestions(QuestionManageActivity questionManageActivity) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(questionManageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshQuestionListTask.refreshQuestionListTask(questionManageActivity, cont));
    }

    public final void loadQuestions() {
        loadQuestions(this);
    }

    public final QuestionDao getDao() {
        return this.questionDao;
    }

    /**
     * With an empty selection only a toast appears and no coroutine starts. Otherwise
     * SetQuestionsValidFeedback runs on the lifecycle scope with the requested flag and the
     * selection size; for example, valid=true with ids {4, 9} selected passes true and 2.
     */
    public final void setSelectedValid(boolean valid) {
        if (this.selectedIds.isEmpty()) {
            Toast.makeText(this, 2131755273, 0).show();
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SetQuestionsValidFeedback.setQuestionsValidFeedback(this, valid, this.selectedIds.size(), cont));
        }
    }

    /**
     * Returns at once if selection mode is already on, so a second call cannot add another id. The
     * optional id is added before updateSelectionUi, so entering with an id shows a count of 1,
     * while entering with null, as the menu item does, shows 0.
     */
    public final void enterSelectionMode(Long l) {
        if (this.selectionMode) {
            return;
        }
        this.selectionMode = true;
        if (l != null) {
            this.selectedIds.add(Long.valueOf(l.longValue()));
        }
        QuestionListAdapter questionListAdapter = this.adapter;
        if (questionListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter flag is set before notifyDataSetChanged so that every rebound row sees the
        // new mode.
        questionListAdapter.selectionMode = true;
        updateSelectionUi();
        // Makes the framework call onPrepareOptionsMenu again, which hides the item that enters
        // selection mode.
        invalidateOptionsMenu();
        QuestionListAdapter questionListAdapter2 = this.adapter;
        if (questionListAdapter2 != null) {
            questionListAdapter2.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is built by hand: each required child is looked up in turn and i always
        // holds the id currently being looked up. When one lookup returns null, control falls out
        // of the nested ifs to the throw at the end, which names that id.
        View viewInflate = getLayoutInflater().inflate(2131427365, (ViewGroup) null, false);
        int i = 2131230826;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
        if (materialButton != null) {
            i = 2131230829;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
            if (materialButton2 != null) {
                i = 2131230836;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
                if (materialButton3 != null) {
                    i = 2131230837;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
                    if (materialButton4 != null) {
                        i = 2131230846;
                        MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(i, viewInflate);
                        if (materialButton5 != null) {
                            i = 2131230968;
                            // This view is only checked for presence; the binding does not keep it.
                            if ((LinearLayout) ViewBindings.findChildViewById(i, viewInflate) != null) {
                                i = 2131231168;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(i, viewInflate);
                                if (recyclerView != null) {
                                    i = 2131231192;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(i, viewInflate);
                                    if (linearLayout2 != null) {
                                        i = 2131231211;
                                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(i, viewInflate);
                                        if (spinner != null) {
                                            i = 2131231212;
                                            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(i, viewInflate);
                                            if (spinner2 != null) {
                                                i = 2131231273;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(i, viewInflate);
                                                if (toolbar != null) {
                                                    i = 2131231296;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(i, viewInflate);
                                                    if (textView != null) {
                                                        // The inflated root is cast to CoordinatorLayout and
                                                        // becomes the content view; a different root type
                                                        // would fail this cast.
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                                                        this.binding = new ListScreenBinding(coordinatorLayout, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, recyclerView, linearLayout2, spinner, spinner2, toolbar, textView);
                                                        setContentView(coordinatorLayout);
                                                        ListScreenBinding listScreenBinding = this.binding;
                                                        if (listScreenBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        setSupportActionBar(listScreenBinding.toolbar);
                                                        ActionBar supportActionBar = getSupportActionBar();
                                                        if (supportActionBar != null) {
                                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        // A missing extra yields -1, so both an absent and a
                                                        // non-positive id end the activity before the DAO,
                                                        // adapter or listeners are set up.
                                                        this.subjectId = getIntent().getLongExtra("subject_id", -1L);
                                                        if (this.subjectId <= 0) {
                                                            finish();
                                                            return;
                                                        }
                                                        this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                                                        // Three QuestionActionHandler instances, numbered 0
                                                        // to 2, become the adapter's callbacks; the adapter
                                                        // also receives the activity's own questions list
                                                        // and selectedIds set.
                                                        this.adapter = new QuestionListAdapter(this.questions, this.selectedIds, new QuestionActionHandler(this, 0), new QuestionActionHandler(this, 1), new QuestionActionHandler(this, 2));
                                                        ListScreenBinding listScreenBinding2 = this.binding;
                                                        if (listScreenBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding2.list.setLayoutManager(new LinearLayoutManager(this));
                                                        ListScreenBinding listScreenBinding3 = this.binding;
                                                        if (listScreenBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        RecyclerView recyclerView2 = listScreenBinding3.list;
                                                        QuestionListAdapter questionListAdapter = this.adapter;
                                                        if (questionListAdapter == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                            throw null;
                                                        }
                                                        recyclerView2.setAdapter(questionListAdapter);
                                                        ListScreenBinding listScreenBinding4 = this.binding;
                                                        if (listScreenBinding4 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Five buttons and the toolbar navigation share
                                                        // QuestionManageClickListener, numbered 0 to 5 in
                                                        // this order: primary, fifth, fourth, third,
                                                        // secondary, navigation.
                                                        listScreenBinding4.primaryButton.setOnClickListener(new QuestionManageClickListener(this, 0));
                                                        ListScreenBinding listScreenBinding5 = this.binding;
                                                        if (listScreenBinding5 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding5.fifthButton.setOnClickListener(new QuestionManageClickListener(this, 1));
                                                        ListScreenBinding listScreenBinding6 = this.binding;
                                                        if (listScreenBinding6 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding6.fourthButton.setOnClickListener(new QuestionManageClickListener(this, 2));
                                                        ListScreenBinding listScreenBinding7 = this.binding;
                                                        if (listScreenBinding7 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding7.thirdButton.setOnClickListener(new QuestionManageClickListener(this, 3));
                                                        ListScreenBinding listScreenBinding8 = this.binding;
                                                        if (listScreenBinding8 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding8.secondaryButton.setOnClickListener(new QuestionManageClickListener(this, 4));
                                                        ListScreenBinding listScreenBinding9 = this.binding;
                                                        if (listScreenBinding9 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        listScreenBinding9.toolbar.setNavigationOnClickListener(new QuestionManageClickListener(this, 5));
                                                        // Registered with this activity as lifecycle owner,
                                                        // so the dispatcher drops the callback when the
                                                        // activity is destroyed.
                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallbackHolder(this, 1));
                                                        ListScreenBinding listScreenBinding10 = this.binding;
                                                        if (listScreenBinding10 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The spinner listeners are attached last, once the
                                                        // DAO and adapter already exist.
                                                        listScreenBinding10.chapterSpinner.setOnItemSelectedListener(this.chapterSpinnerListener);
                                                        ListScreenBinding listScreenBinding11 = this.binding;
                                                        if (listScreenBinding11 != null) {
                                                            listScreenBinding11.validSpinner.setOnItemSelectedListener(this.validSpinnerListener);
                                                            return;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i then holds that view's id, and it is
        // turned into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131558403, menu);
        // Returning true makes the inflated menu shown.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The one id handled here enters selection mode with no initial id; any other item goes to
        // the superclass.
        if (item.getItemId() == 2131230778) {
            enterSelectionMode(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // findItem returns null when the menu has no such item, hence the check. The item is
        // visible only outside selection mode.
        MenuItem menuItemFindItem = menu.findItem(2131230778);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(!this.selectionMode);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the spinner job
        // starts again each time the screen returns to the foreground.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> QuestionManageSpinnerJob.questionManageSpinnerJob(this, cont));
    }

    /**
     * Unlike enterSelectionMode this has no guard, so calling it outside selection mode still
     * clears the set, refreshes the bar and title, and rebinds every row. The set it clears is the
     * instance passed to the adapter in onCreate.
     */
    public final void exitSelectionMode() {
        this.selectionMode = false;
        this.selectedIds.clear();
        QuestionListAdapter questionListAdapter = this.adapter;
        if (questionListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        questionListAdapter.selectionMode = false;
        updateSelectionUi();
        invalidateOptionsMenu();
        QuestionListAdapter questionListAdapter2 = this.adapter;
        if (questionListAdapter2 != null) {
            questionListAdapter2.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void updateSelectionUi() {
        ListScreenBinding listScreenBinding = this.binding;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so outside selection mode the bar takes no
        // layout space.
        listScreenBinding.selectionBar.setVisibility(this.selectionMode ? 0 : 8);
        ListScreenBinding listScreenBinding2 = this.binding;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // In selection mode the title is a format string filled with the selection size (three
        // selected ids format with 3); otherwise a fixed title string is used.
        listScreenBinding2.toolbar.setTitle(this.selectionMode ? getString(2131755357, Integer.valueOf(this.selectedIds.size())) : getString(2131755375));
    }
}
