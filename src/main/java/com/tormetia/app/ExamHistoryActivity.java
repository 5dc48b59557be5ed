/*
 * Lists exam records in a RecyclerView and supports a multi-select mode over them. onCreate builds
 * the view binding and gets the DAO. It then hands the activity's items list, date format and
 * selected-id set to a QuestionListAdapter, along with a click action and a long-click action.
 * onResume starts a coroutine that refreshes the history each time the screen becomes visible.
 * Selection mode is a flag mirrored on the adapter; entering or leaving it updates the selection
 * bar and toolbar title, rebuilds the options menu and redraws every row. setSelectedValid hands a
 * boolean and the selection size to a coroutine task.
 */
package com.tormetia.app;

import app.ui.BackPressedCallbackHolder;
import app.ui.ExamHistoryClickListener;
import app.ui.SetExamRecordsValidFeedback;
import app.ui.ExamRecordAction;
import app.ui.QuestionListAdapter;
import app.ui.RefreshExamHistoryTask;

import app.binding.ListBinding;


import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.ExamRecord;
import com.tormetia.app.data.QuestionDao;

import h0.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ExamHistoryActivity extends AppCompatActivity {
    public static final int initialState = 0;
    public ListBinding binding;
    public QuestionListAdapter adapter;
    public QuestionDao questionDao;
    public final ArrayList<ExamRecord> items = new ArrayList<>();
    /**
     * Ids of the selected records; the set ignores duplicates and keeps the order they were added.
     */
    public final LinkedHashSet<Long> selectedIds = new LinkedHashSet<>();
    /**
     * Pattern formatted with the device's default locale as it is when the activity is created.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * True while selection mode is on; onPrepareOptionsMenu and updateSelectionUi read it.
     */
    public boolean selectionMode;

    /**
     * Does nothing when already in selection mode, so an id passed then is not added here. A null
     * id, as sent from the menu, enters the mode without adding to the set.
     */
    public final void enterSelectionMode(final Long id) {
        if (this.selectionMode) {
            return;
        }

        this.selectionMode = true;
        if (id != null) {
            selectedIds.add((long)id);
        }

        // The adapter flag is set before notifyDataSetChanged, so every redrawn row sees the new
        // mode.
        adapter.selectionMode = true;
        updateSelectionUi();
        // Rebuilding the menu runs onPrepareOptionsMenu, which hides the item that enters this
        // mode.
        invalidateOptionsMenu();
        adapter.notifyDataSetChanged();
    }

    /**
     * Has no early return, so calling it outside selection mode still clears the set and redraws
     * every row.
     */
    public final void exitSelectionMode() {
        this.selectionMode = false;
        this.selectedIds.clear();

        this.adapter.selectionMode = false;
        updateSelectionUi();
        this.invalidateOptionsMenu();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * An empty selection only shows a toast and starts no coroutine.
     */
    public final void setSelectedValid(boolean valid) {
        if (this.selectedIds.isEmpty()) {
            Toast.makeText(this, 2131755273, 0).show();
            return;
        }
        // The size is read before launch, so the task gets the count as it was at call time, for
        // example 3 for three selected records.
        int i = selectedIds.size();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SetExamRecordsValidFeedback.setExamRecordsValidFeedback(this, valid, i, cont));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View view = this.getLayoutInflater().inflate(2131427359, null, false);
        // i holds the id of the lookup in progress, so the exception below names the first view
        // that came back null.
        int i = 2131230826;
        final MaterialButton materialButton = (MaterialButton) a_2.u(2131230826, view);
        if (materialButton != null) {
            i = 2131230829;
            final MaterialButton materialButton2 = (MaterialButton) a_2.u(2131230829, view);
            if (materialButton2 != null) {
                i = 2131230836;
                final MaterialButton materialButton3 = (MaterialButton) a_2.u(2131230836, view);
                if (materialButton3 != null) {
                    i = 2131230837;
                    final MaterialButton materialButton4 = (MaterialButton) a_2.u(2131230837, view);
                    if (materialButton4 != null) {
                        i = 2131230846;
                        final MaterialButton materialButton5 = (MaterialButton) a_2.u(2131230846, view);
                        if (materialButton5 != null) {
                            i = 2131231167;
                            final RecyclerView list = (RecyclerView) a_2.u(2131231167, view);
                            if (list != null) {
                                i = 2131231192;
                                final LinearLayout linearLayout = (LinearLayout) a_2.u(2131231192, view);
                                if (linearLayout != null) {
                                    i = 2131231273;
                                    final Toolbar toolbar = (Toolbar) a_2.u(2131231273, view);
                                    if (toolbar != null) {
                                        i = 2131231296;
                                        final TextView textView = (TextView) a_2.u(2131231296, view);
                                        if (textView != null) {
                                            final CoordinatorLayout root = (CoordinatorLayout) view;
                                            this.binding = new ListBinding(root, materialButton, materialButton2, materialButton3, materialButton4, materialButton5, list, linearLayout, toolbar, textView);
                                            this.setContentView(root);
                                            this.setSupportActionBar(binding.toolbar);
                                            final ActionBar actionBar = this.getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                            }
                                            // Unlike the question editor, this screen obtains the
                                            // DAO unconditionally.
                                            final AppDatabase instance = AppDatabase.Companion.getInstance(this);
                                            this.questionDao = instance.questionDao();
                                            // Both actions wrap this activity and differ only in
                                            // their integer code, one passed for clicks and one
                                            // for long clicks.
                                            final ExamRecordAction onExamRecordClicked = new ExamRecordAction(this, 0);
                                            final ExamRecordAction onExamRecordLongClicked = new ExamRecordAction(this, 1);
                                            final ArrayList items = this.items;
                                            final SimpleDateFormat dateFormat = this.dateFormat;
                                            final LinkedHashSet selectedIds = this.selectedIds;
                                            this.adapter = new QuestionListAdapter(items, dateFormat, selectedIds, onExamRecordClicked, onExamRecordLongClicked);
                                            this.binding.list.setLayoutManager(new LinearLayoutManager(this));
                                            final RecyclerView list2 = this.binding.list;
                                            final QuestionListAdapter adapter = this.adapter;
                                            list2.setAdapter(adapter);
                                            final int n12 = 0;
                                            final int n11 = 1;

                                            // Six listeners share one class and are told apart by
                                            // the code 0 to 5 passed with each.
                                            this.binding.primaryButton.setOnClickListener(new ExamHistoryClickListener(this, n12));
                                            binding.fifthButton.setOnClickListener(new ExamHistoryClickListener(this, n11));
                                            binding.fourthButton.setOnClickListener(new ExamHistoryClickListener(this, 2));
                                            binding.thirdButton.setOnClickListener(new ExamHistoryClickListener(this, 3));
                                            binding.secondaryButton.setOnClickListener(new ExamHistoryClickListener(this, 4));
                                            binding.toolbar.setNavigationOnClickListener(new ExamHistoryClickListener(this, 5));
                                            // Registered with this activity as lifecycle owner, so
                                            // the dispatcher drops the callback once the activity
                                            // is destroyed.
                                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallbackHolder(this, n12));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String string = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(2131558401, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        // This item enters selection mode with nothing preselected.
        if (menuItem.getItemId() == 2131230778) {
            this.enterSelectionMode(null);
            return true;
        }
        // The cleared records (marked invalid) have their own screen.
        if (menuItem.getItemId() == R.id.action_cleared_history) {
            this.startActivity(new Intent(this, ClearedExamHistoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // The entry item is hidden while selection mode is on; the null check tolerates a menu
        // without that item.
        final MenuItem item = menu.findItem(2131230778);
        if (item != null) {
            item.setVisible(!this.selectionMode);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        // Reloads every time the screen comes back, for example after returning from the
        // cleared-history screen.
        super.onResume();
        this.loadHistory();
    }

    public final void loadHistory() {
        // The refresh runs in the lifecycle scope and is cancelled with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshExamHistoryTask.refreshExamHistoryTask(this, cont));
    }

    /**
     * The Kotlin tasks read the DAO as dao.
     */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    public final void updateSelectionUi() {
        // The selection bar shows only in selection mode. In that mode the title is formatted with
        // the current count, for example 2 for two selected ids, and it changes only when this
        // method runs.
        this.binding.selectionBar.setVisibility(this.selectionMode ? 0 : 8);
        final String title = this.selectionMode ? this.getString(2131755356, new Object[]{this.selectedIds.size()}) : this.getString(2131755369);
        this.binding.toolbar.setTitle(title);
    }
}
