/*
 * Runs the home screen, a list of subjects. onCreate checks the needed views, builds a
 * CardBinding, fetches the question DAO and puts a SubjectAdapter, given the subjects list and two
 * SubjectClickHandler callbacks, into the RecyclerView. The floating action button and the bottom
 * navigation then get their listeners, and the navigation is set to the home item before its
 * listener is attached. Each onResume calls refreshCounts, which launches
 * RefreshSubjectListCoroutineKt.refreshSubjectListCoroutine in the lifecycle scope with this
 * activity.
 */
package com.tormetia.app;

import Q0.g_2;


import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.AppCompatActivity;

import h0.a_2;

import java.util.ArrayList;

import app.ui.ActivityClickListener;
import app.ui.CallbackDispatcher;
import app.ui.RefreshSubjectListCoroutineKt;
import app.ui.SubjectAdapter;
import app.ui.SubjectClickHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Null until onCreate assigns it, so getDao returns null if it is called earlier.
     */
    public QuestionDao questionDao;
    public SubjectAdapter adapter;
    public CardBinding binding;
    /**
     * A raw ArrayList created with the activity; this same list object is passed to the
     * SubjectAdapter in onCreate.
     */
    public final ArrayList subjects = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each call launches its own coroutine in the lifecycle scope, which cancels it when the
     * activity is destroyed.
     */
    public final void refreshCounts() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RefreshSubjectListCoroutineKt.refreshSubjectListCoroutine(this, cont));
    }

    /** The Kotlin coroutines of this screen read the DAO as {@code dao}. */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent (null, false); setContentView attaches the root once every check
        // has passed.
        View root = getLayoutInflater().inflate(2131427362, null, false);
        // Look up the bound views; the id of the first missing one is reported
        int missingId = 2131230818;
        BottomNavigationView bottomNavigation = (BottomNavigationView) a_2.u(2131230818, root);
        if (bottomNavigation != null) {
            missingId = 2131230962;
            FloatingActionButton fab = (FloatingActionButton) a_2.u(2131230962, root);
            if (fab != null) {
                missingId = 2131231164;
                RecyclerView subjectList = (RecyclerView) a_2.u(2131231164, root);
                if (subjectList != null) {
                    missingId = 2131231273;
                    // The toolbar is only checked for presence; it is not passed to the binding or
                    // made the action bar on this screen.
                    if ((Toolbar) a_2.u(2131231273, root) != null) {
                        missingId = 2131231296;
                        TextView textView = (TextView) a_2.u(2131231296, root);
                        if (textView != null) {
                            CoordinatorLayout layout = (CoordinatorLayout) root;
                            // Later code casts the binding fields back to view types: the
                            // RecyclerView is read from secondCard, the floating button from
                            // firstCard and the bottom navigation from root. These casts must
                            // match what the constructor stores, or a ClassCastException follows.
                            this.binding = new CardBinding(layout, bottomNavigation, fab, subjectList, textView);
                            setContentView(layout);
                            this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                            // Two SubjectClickHandler instances, index 0 and index 1, both holding
                            // this activity, become the adapter's two callbacks.
                            SubjectClickHandler subjectClickHandler = new SubjectClickHandler(this, 0);
                            this.adapter = new SubjectAdapter(this.subjects, subjectClickHandler, new SubjectClickHandler(this, 1));
                            CardBinding cardBinding = this.binding;
                            SubjectAdapter subjectAdapter = null;
                            if (cardBinding == null) {
                                g_2.h("binding");
                                cardBinding = null;
                            }
                            ((RecyclerView) cardBinding.secondCard).setLayoutManager(new LinearLayoutManager(this));
                            CardBinding cardBinding2 = this.binding;
                            if (cardBinding2 == null) {
                                g_2.h("binding");
                                cardBinding2 = null;
                            }
                            RecyclerView recyclerView = (RecyclerView) cardBinding2.secondCard;
                            SubjectAdapter subjectAdapter2 = this.adapter;
                            // adapter was assigned just above, so the else branch runs and the
                            // real adapter reaches setAdapter.
                            if (subjectAdapter2 == null) {
                                g_2.h("adapter");
                            } else {
                                subjectAdapter = subjectAdapter2;
                            }
                            recyclerView.setAdapter(subjectAdapter);
                            CardBinding cardBinding3 = this.binding;
                            if (cardBinding3 == null) {
                                g_2.h("binding");
                                cardBinding3 = null;
                            }
                            ((FloatingActionButton) cardBinding3.firstCard).setOnClickListener(new ActivityClickListener(2, this));
                            CardBinding cardBinding4 = this.binding;
                            if (cardBinding4 == null) {
                                g_2.h("binding");
                                cardBinding4 = null;
                            }
                            ((BottomNavigationView) cardBinding4.root).setSelectedItemId(R.id.nav_home);
                            CardBinding cardBinding5 = this.binding;
                            if (cardBinding5 == null) {
                                g_2.h("binding");
                                cardBinding5 = null;
                            }
                            ((BottomNavigationView) cardBinding5.root).setOnItemSelectedListener(new CallbackDispatcher(0, this));
                            return;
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

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onCreate, so the DAO and the adapter are already set when the first
        // refresh launches. It runs again each time the screen returns to the foreground.
        refreshCounts();
    }
}
