/*
 * Sets up a menu screen of five cards above a bottom navigation bar. onCreate checks each needed
 * view, builds a MyActivityBinding, fetches the question DAO, selects the nav_my item and then
 * attaches CallbackDispatcher to the navigation. Each of the five cards gets a MenuClickListener
 * holding this activity and its own index from 0 to 4, so one listener class serves every card.
 * getDao returns the DAO set in onCreate, and null before that.
 */
package com.tormetia.app;

import Q0.g_2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.QuestionDao;

import androidx.appcompat.app.AppCompatActivity;

import h0.a_2;

import app.binding.MyActivityBinding;

import app.ui.CallbackDispatcher;
import app.ui.MenuClickListener;

public final class MyActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Null until onCreate assigns it; it is assigned before any card listener is attached.
     */
    public QuestionDao questionDao;
    public MyActivityBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    /** The Kotlin dialogs of this screen read the DAO as {@code dao}. */
    public final QuestionDao getDao() {
        return this.questionDao;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent (null, false); setContentView attaches the root once every check
        // has passed.
        View root = getLayoutInflater().inflate(2131427363, null, false);
        // Look up the bound views; the id of the first missing one is reported
        int missingId = 2131230818;
        BottomNavigationView bottomNavigation = (BottomNavigationView) a_2.u(2131230818, root);
        if (bottomNavigation != null) {
            missingId = 2131230859;
            MaterialCardView firstCard = (MaterialCardView) a_2.u(2131230859, root);
            if (firstCard != null) {
                missingId = 2131230860;
                MaterialCardView secondCard = (MaterialCardView) a_2.u(2131230860, root);
                if (secondCard != null) {
                    missingId = 2131230861;
                    MaterialCardView thirdCard = (MaterialCardView) a_2.u(2131230861, root);
                    if (thirdCard != null) {
                        missingId = 2131230862;
                        MaterialCardView fourthCard = (MaterialCardView) a_2.u(2131230862, root);
                        if (fourthCard != null) {
                            missingId = 2131230863;
                            MaterialCardView fifthCard = (MaterialCardView) a_2.u(2131230863, root);
                            if (fifthCard != null) {
                                missingId = 2131231273;
                                // The toolbar is only checked for presence; it is not passed to
                                // the binding or made the action bar on this screen.
                                if ((Toolbar) a_2.u(2131231273, root) != null) {
                                    CoordinatorLayout layout = (CoordinatorLayout) root;
                                    // Arguments fill the binding fields in order: navigation
                                    // first, then the five cards.
                                    this.binding = new MyActivityBinding(layout, bottomNavigation, firstCard, secondCard,
                                            thirdCard, fourthCard, fifthCard);
                                    setContentView(layout);
                                    // Fetched before the card listeners are attached and before
                                    // the activity can take any click, so a listener callback
                                    // finds it set.
                                    this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                                    // This variable stays null unless the else branch at the end
                                    // assigns the binding to it for the last card's listener.
                                    MyActivityBinding myActivityBinding = null;
                                    MyActivityBinding myActivityBinding2 = this.binding;
                                    // binding was assigned just above, so this null branch is not
                                    // taken here.
                                    if (myActivityBinding2 == null) {
                                        g_2.h("binding");
                                        myActivityBinding2 = null;
                                    }
                                    // The nav_my item is selected before the listener is attached,
                                    // so this programmatic selection does not reach
                                    // CallbackDispatcher.
                                    myActivityBinding2.bottomNav.setSelectedItemId(R.id.nav_my);
                                    MyActivityBinding myActivityBinding3 = this.binding;
                                    if (myActivityBinding3 == null) {
                                        g_2.h("binding");
                                        myActivityBinding3 = null;
                                    }
                                    // CallbackDispatcher gets index 1 here; MainActivity builds
                                    // the same class with index 0.
                                    myActivityBinding3.bottomNav.setOnItemSelectedListener(new CallbackDispatcher(1, this));
                                    MyActivityBinding myActivityBinding4 = this.binding;
                                    if (myActivityBinding4 == null) {
                                        g_2.h("binding");
                                        myActivityBinding4 = null;
                                    }
                                    // Cards map to listener indices as follows: questionManageCard
                                    // 0, wrongBookCard 1, examHistoryCard 2, cloudCard 3,
                                    // importExportCard 4. The index is the only difference between
                                    // the five listeners.
                                    myActivityBinding4.questionManageCard.setOnClickListener(new MenuClickListener(this, 0));
                                    MyActivityBinding myActivityBinding5 = this.binding;
                                    if (myActivityBinding5 == null) {
                                        g_2.h("binding");
                                        myActivityBinding5 = null;
                                    }
                                    myActivityBinding5.wrongBookCard.setOnClickListener(new MenuClickListener(this, 1));
                                    MyActivityBinding myActivityBinding6 = this.binding;
                                    if (myActivityBinding6 == null) {
                                        g_2.h("binding");
                                        myActivityBinding6 = null;
                                    }
                                    myActivityBinding6.examHistoryCard.setOnClickListener(new MenuClickListener(this, 2));
                                    MyActivityBinding myActivityBinding7 = this.binding;
                                    if (myActivityBinding7 == null) {
                                        g_2.h("binding");
                                        myActivityBinding7 = null;
                                    }
                                    myActivityBinding7.cloudCard.setOnClickListener(new MenuClickListener(this, 3));
                                    MyActivityBinding myActivityBinding8 = this.binding;
                                    if (myActivityBinding8 == null) {
                                        g_2.h("binding");
                                    } else {
                                        myActivityBinding = myActivityBinding8;
                                    }
                                    myActivityBinding.importExportCard.setOnClickListener(new MenuClickListener(this, 4));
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
        // Reached only when one of the calls above returned null. For example, if all five cards
        // pass but the toolbar call returns null, missingId is 2131231273 and that resource's name
        // goes into the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
