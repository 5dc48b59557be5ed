package com.tormetia.app;

import app.ui.ActivityClickListener;
import app.ui.ExamRecordClickHandler;
import app.ui.RecordAdapter;
import app.ui.RefreshClearedHistoryJob;

import app.binding.ClearedHistoryBinding;


import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetia.app.data.ExamRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Lists the cleared exam records, the ones marked invalid on the history screen. A tap opens the
 * record's answers; a long press asks to restore it.
 */
public final class ClearedExamHistoryActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ClearedHistoryBinding binding;
    public RecordAdapter adapter;
    /**
     * The adapter holds this same list; RefreshClearedHistoryJob refills it and notifies.
     */
    public final ArrayList<ExamRecord> records = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_cleared_exam_history, null, false);
        final Toolbar toolbar = view.findViewById(R.id.cleared_toolbar);
        final RecyclerView list = view.findViewById(R.id.cleared_list);
        final TextView emptyView = view.findViewById(R.id.cleared_empty);
        this.binding = new ClearedHistoryBinding((CoordinatorLayout) view, toolbar, list, emptyView);
        this.setContentView(view);
        this.setSupportActionBar(toolbar);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ActivityClickListener(0, this));
        // Kind 0 opens the detail screen, kind 1 asks to restore.
        this.adapter = new RecordAdapter(this.records, this.dateFormat, new ExamRecordClickHandler(0, this), new ExamRecordClickHandler(1, this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
    }

    /**
     * Reloads on every return, so a record opened and left shows its current state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RefreshClearedHistoryJob(this).run(cont));
    }
}
