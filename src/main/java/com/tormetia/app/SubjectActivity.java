/*
 * Android screen for one subject that shows a list backed by the chapters field and starts
 * PracticeActivity for a chosen chapter. onCreate builds a CardBinding by hand over a floating
 * action button, a RecyclerView and a toolbar. It titles the toolbar from the subject_name extra
 * and finishes when subject_id is missing or not positive. On every resume, loadChapters launches
 * RefreshSubjectListJob, and the database is reached through getDao. An options menu item opens a
 * four-field dialog whose positive button goes to DialogClickHandler.
 */
package com.tormetia.app;

import app.ui.DialogClickHandler;
import app.ui.SubjectClickListener;
import app.ui.ChapterActionHandler;
import app.ui.RecordAdapter;
import app.ui.RefreshSubjectListJob;

import app.binding.CardBinding;

import kotlin.jvm.internal.Intrinsics;


import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.ChapterWithCounts;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.views.ViewBindings;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SubjectActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * CardBinding serves here for the screen, with firstCard, secondCard and root holding the
     * button, the list and the toolbar, and again in onOptionsItemSelected for the dialog. Each
     * screen field is cast back to its view type wherever it is used.
     */
    public CardBinding binding;
    public QuestionDao questionDao;
    public RecordAdapter adapter;
    /**
     * Holds -1 until read from the Intent; onCreate finishes when the value is 0 or below.
     */
    public long subjectId = -1;
    /**
     * Raw list handed to RecordAdapter in onCreate; being final, the adapter's reference stays the
     * one the activity holds.
     */
    public final ArrayList chapters = new ArrayList<>();

    /**
     * Starts RefreshSubjectListJob on the lifecycle scope and returns before it completes; the job
     * is cancelled if the activity is destroyed first.
     */
    public final void loadChapters() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RefreshSubjectListJob(this).run(cont));
    }

    /** The Kotlin jobs of this screen read the DAO as {@code dao}. */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    /**
     * A chapter with zero questions only gets a toast. Otherwise PracticeActivity starts with the
     * chapter's id and name, and the caller's i is passed through unchanged as the mode extra, so
     * i = 1 arrives as mode 1.
     */
    public final void openChapter(ChapterWithCounts chapterWithCounts, int i) {
        if (chapterWithCounts.getQuestionCount() == 0) {
            Toast.makeText(this, 2131755144, 0).show();
            return;
        }
        Intent intent = new Intent(this, (Class<?>) PracticeActivity.class);
        intent.putExtra("chapter_id", chapterWithCounts.getId());
        intent.putExtra("chapter_name", chapterWithCounts.getName());
        intent.putExtra("mode", i);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(2131427366, (ViewGroup) null, false);
        int i = 2131230961;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(i, viewInflate);
        if (floatingActionButton != null) {
            i = 2131231165;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(i, viewInflate);
            if (recyclerView != null) {
                i = 2131231273;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(i, viewInflate);
                if (toolbar != null) {
                    i = 2131231296;
                    TextView textView = (TextView) ViewBindings.findChildViewById(i, viewInflate);
                    if (textView != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                        // The binding is filled field by field from the four views just found; the
                        // order of the lookups above decides which missing id is reported.
                        CardBinding newBinding = new CardBinding();
                        newBinding.firstCard = floatingActionButton;
                        newBinding.secondCard = recyclerView;
                        newBinding.root = toolbar;
                        newBinding.label = textView;
                        this.binding = newBinding;
                        setContentView(coordinatorLayout);
                        CardBinding cardBinding = this.binding;
                        if (cardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setSupportActionBar((Toolbar) cardBinding.root);
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        CardBinding cardBinding2 = this.binding;
                        if (cardBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Toolbar) cardBinding2.root).setNavigationOnClickListener(new SubjectClickListener(this, 0));
                        this.subjectId = getIntent().getLongExtra("subject_id", -1L);
                        // The title falls back to a string resource when subject_name is absent.
                        // It is set before the id check, so it is applied even when the activity
                        // then finishes.
                        String stringExtra = getIntent().getStringExtra("subject_name");
                        if (stringExtra == null) {
                            stringExtra = getString(2131755364);
                            Intrinsics.checkNotNullExpressionValue(stringExtra, "getString(...)");
                        }
                        CardBinding cardBinding3 = this.binding;
                        if (cardBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((Toolbar) cardBinding3.root).setTitle(stringExtra);
                        // Stops here when subject_id was absent (default -1) or not positive,
                        // leaving the DAO, adapter and button listener unset.
                        if (this.subjectId <= 0) {
                            finish();
                            return;
                        }
                        this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                        // The adapter receives the chapters list and three ChapterActionHandler
                        // callbacks numbered 0 to 2.
                        this.adapter = new RecordAdapter(this.chapters, new ChapterActionHandler(this, 0), new ChapterActionHandler(this, 1), new ChapterActionHandler(this, 2));
                        CardBinding cardBinding4 = this.binding;
                        if (cardBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) cardBinding4.secondCard).setLayoutManager(new LinearLayoutManager(this));
                        CardBinding cardBinding5 = this.binding;
                        if (cardBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView2 = (RecyclerView) cardBinding5.secondCard;
                        RecordAdapter recordAdapter = this.adapter;
                        if (recordAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        recyclerView2.setAdapter(recordAdapter);
                        // SubjectClickListener 1 goes on the floating action button; number 0 was
                        // set on the toolbar navigation above.
                        CardBinding cardBinding6 = this.binding;
                        if (cardBinding6 != null) {
                            ((FloatingActionButton) cardBinding6.firstCard).setOnClickListener(new SubjectClickListener(this, 1));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; i holds that view's id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131558404, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only one menu id opens the dialog; every other item goes to the superclass.
        if (item.getItemId() != 2131230790) {
            return super.onOptionsItemSelected(item);
        }
        // A new dialog layout is inflated on each selection, so every dialog gets fresh views.
        View viewInflate = getLayoutInflater().inflate(2131427385, (ViewGroup) null, false);
        int i = 2131230944;
        EditText editText = (EditText) ViewBindings.findChildViewById(i, viewInflate);
        if (editText != null) {
            i = 2131230945;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(i, viewInflate);
            if (editText2 != null) {
                i = 2131230946;
                EditText editText3 = (EditText) ViewBindings.findChildViewById(i, viewInflate);
                if (editText3 != null) {
                    i = 2131230947;
                    EditText editText4 = (EditText) ViewBindings.findChildViewById(i, viewInflate);
                    if (editText4 != null) {
                        LinearLayout linearLayout = (LinearLayout) viewInflate;
                        // The four EditTexts are wrapped in a CardBinding and passed, with code 4
                        // and this activity, to DialogClickHandler, which runs on the positive
                        // button. The negative button has no listener and only closes the dialog.
                        CardBinding cardBinding = new CardBinding(linearLayout, editText, editText2, editText3, editText4);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle(2131755211);
                        alertDialogBuilder.setView(linearLayout);
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(4, cardBinding, this));
                        alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        alertDialogBuilder.show();
                        return true;
                    }
                }
            }
        }
        // Reached when one of the four fields is not found in the dialog layout; i names it.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on each resume, including the first one after onCreate, so the list is re-read
        // whenever the screen returns.
        loadChapters();
    }
}
