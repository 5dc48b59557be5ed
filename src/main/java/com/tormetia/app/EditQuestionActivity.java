/*
 * Edits one stored question. onCreate binds the form views and reads the subject and question ids
 * from the launching intent. Only when both ids are positive does it get the DAO, attach the
 * add-option and save listeners and start a coroutine loader. showQuestionType rebuilds the answer
 * area for a type, switching between an essay text field and a list of option rows. It keeps the
 * rows' current text and check states in optionItems, so switching types does not lose what was
 * typed. addOptionRow creates the rows and readOptions reads them, both using the same child view
 * ids inside each row layout; the binding must be set before either runs.
 */
package com.tormetia.app;

import app.ui.EditQuestionClickListener;
import app.ui.EditQuestionLoader;
import app.ui.SingleChoiceListener;
import app.ui.SpinnerSelectionListener;
import app.ui.ViewClickHandler;

import app.binding.FormBinding;

import app.api.QuestionParser;


import Q0.g_2;


import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.tormetia.app.data.AppDatabase;
import com.tormetia.app.data.Chapter;
import com.tormetia.app.data.Question;
import com.tormetia.app.data.QuestionDao;

import h0.a_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EditQuestionActivity extends AppCompatActivity {
    /**
     * The four type keys that showQuestionType tells apart: two list types with one or several
     * correct options, a two-row judge type and a free-text essay.
     */
    public static final List<String> QUESTION_TYPES = CollectionsKt.listOf("single", "multiple", "judge", "essay");
    public QuestionDao questionDao;
    /**
     * While this is null, showQuestionType ignores its prefill flag.
     */
    public Question question;
    public FormBinding binding;
    public final Gson gson = new Gson();
    /**
     * -1 is the value when the intent lacks the extra; onCreate accepts only values above zero.
     */
    public long subjectId = -1;
    public long questionId = -1;
    public List<Chapter> pendingOptions = CollectionsKt.emptyList();
    /**
     * Holds the (text, checked) pairs from the last rebuild that found rows. showQuestionType
     * replaces it only when the container was not empty, so an earlier snapshot survives a pass
     * with no rows.
     */
    public final ArrayList optionItems = new ArrayList();
    public final SpinnerSelectionListener reloadAction = new SpinnerSelectionListener(this, 2);

    /**
     * Inflates one row without attaching it, fills it, then appends it, so rows appear in call
     * order. removable shows or hides the row's remove view (0 is VISIBLE, 8 is GONE), and
     * singleChoice is handed to the checkbox listener.
     */
    public final void addOptionRow(String str, boolean checked, boolean removable, boolean singleChoice) {
        final View inflate = LayoutInflater.from(this).inflate(2131427390, binding.container, false);
        final CheckBox checkBox = (CheckBox) inflate.findViewById(2131230865);
        final EditText editText = (EditText) inflate.findViewById(2131230951);
        final TextView textView = (TextView) inflate.findViewById(2131230841);
        editText.setText(str);
        editText.setHint(getString(2131755148));
        textView.setVisibility(removable ? 0 : 8);
        // The listener is attached before setChecked, so any change that call makes to the box is
        // reported to it.
        checkBox.setOnCheckedChangeListener(new SingleChoiceListener(singleChoice, this));
        checkBox.setChecked(checked);
        // The click handler receives the inflated row itself, not just the activity.
        textView.setOnClickListener(new ViewClickHandler(1, this, inflate));
        binding.container.addView(inflate);
    }

    /**
     * Returns one pair per LinearLayout child: the trimmed text, and the checkbox state. Children
     * of any other view class are skipped. An empty container gives an empty list.
     */
    public final ArrayList<Pair<String, Boolean>> readOptions() {
        // Pairs come out in child order, which is the order showQuestionType later uses to
        // recreate the rows.
        ArrayList arrayList = new ArrayList();
        final int childCount = binding.container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = binding.container.getChildAt(i);
            final LinearLayout linearLayout = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
            if (linearLayout != null) {
                final CheckBox checkBox = (CheckBox) linearLayout.findViewById(2131230865);
                final String string = StringsKt.trim(((EditText) linearLayout.findViewById(2131230951)).getText().toString()).toString();
                final Boolean checkBoxState = checkBox.isChecked();
                arrayList.add(new Pair(string, checkBoxState));
            }
        }
        return arrayList;
    }

    /**
     * Rebuilds the answer area for type. With prefill and a loaded question, rows come from the
     * stored options and answer; otherwise they come from the rows currently on screen. For essay
     * only the text answer is touched: option rows are hidden but not removed, so they can be read
     * back when switching to another type.
     */
    public final void showQuestionType(final String type, final boolean prefill) {
        final Question question = this.question;
        final boolean essay = g_2.a(type, "essay");
        binding.subtitleView.setVisibility(essay ? 8 : 0);
        binding.container.setVisibility(essay ? 8 : 0);
        // The add-option button is shown only for list types. It is hidden for both "essay" and
        // "judge".
        binding.addOptionButton.setVisibility((!essay && !g_2.a(type, "judge")) ? 0 : 8);
        binding.titleView.setVisibility(essay ? 0 : 8);
        binding.essayAnswerInput.setVisibility(essay ? 0 : 8);
        if (essay) {
            if (prefill && question != null) {
                binding.essayAnswerInput.setText(question.getAnswer());
            }
            return;
        }
        // Capture what the user typed before the rows are removed; an empty read leaves the
        // earlier snapshot in place.
        final ArrayList readOptions = readOptions();
        // Without prefill, this snapshot is what gets rebuilt.
        List options = optionItems;
        if (!readOptions.isEmpty()) {
            optionItems.clear();
            optionItems.addAll(readOptions);
        }
        binding.container.removeAllViews();
        if (!g_2.a(type, "judge")) {
            if (prefill && question != null) {
                final Gson gson = QuestionParser.gson;
                // Correctness is judged against the stored question's own type, not the type
                // passed in, and stays false for every option under any other stored type.
                final Iterable parsedOptions = QuestionParser.parseOptions(question.getOptions());
                final String upperCase = question.getAnswer().toUpperCase(Locale.ROOT);
                options = new ArrayList(CollectionsKt.collectionSizeOrDefault(parsedOptions, 10));
                for (Object item : parsedOptions) {
                    final String option = (String) item;
                    final String questionType = question.getType();
                    // An option counts as correct when its label starts with the answer (or one of the answers)
                    boolean correct = false;
                    if (g_2.a(questionType, "single")) {
                        final String label = StringsKt.trimStart(option).toString().toUpperCase(Locale.ROOT);
                        correct = StringsKt.startsWith(label, upperCase, false);
                    } else if (g_2.a(questionType, "multiple")) {
                        // For example, an answer of "a, c" becomes "A, C" and splits into "A" and
                        // " C", each trimmed before the test. An option " c. text", start-trimmed
                        // and upper-cased to "C. TEXT", is then marked correct.
                        final List split = StringsKt.split(upperCase, new String[]{","}, false, 0);
                        for (Object part : split) {
                            final String label = StringsKt.trimStart(option).toString().toUpperCase(Locale.ROOT);
                            if (StringsKt.startsWith(label, StringsKt.trim((String) part).toString(), false)) {
                                correct = true;
                                break;
                            }
                        }
                    }
                    options.add(new Pair(option, correct));
                }
            }
            // With nothing parsed and no snapshot, fall back to four blank unchecked rows.
            if (options.isEmpty()) {
                final ArrayList blankOptions = new ArrayList(4);
                for (int i = 0; i < 4; i++) {
                    blankOptions.add(new Pair("", Boolean.FALSE));
                }
                options = blankOptions;
            }
            final boolean single = g_2.a(type, "single");
            final int size = options.size();
            for (int i = 0; i < size; i++) {
                final Pair pair = (Pair) options.get(i);
                addOptionRow((String) pair.getFirst(), (Boolean) pair.getSecond(), true, single);
            }
            // Guarantees at least two rows; for example, one parsed option gives that row plus one
            // blank row.
            while (binding.container.getChildCount() < 2) {
                addOptionRow("", false, true, single);
            }
            return;
        }
        // Judge type: exactly two rows, not removable and single-choice. checkedIndex stays -1
        // when no row should start checked.
        int checkedIndex = -1;
        List labels;
        if (prefill && question != null) {
            final Gson gson2 = QuestionParser.gson;
            labels = QuestionParser.parseOptions(question.getOptions());
            // An empty stored option list falls back to the two default labels.
            if (labels.isEmpty()) {
                labels = CollectionsKt.listOf("正确", "错误");
            }
            int index = 0;
            for (Object label : labels) {
                // The first label that passes the check against the stored answer becomes the
                // checked row.
                if (g_2.a(label, question.getAnswer())) {
                    checkedIndex = index;
                    break;
                }
                index++;
            }
        } else {
            // Without prefill, reuse the texts of the first two snapshot rows.
            final List firstTwo = CollectionsKt.take(options, 2);
            List texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(firstTwo, 10));
            for (Object item : firstTwo) {
                texts.add((String) ((Pair) item).getFirst());
            }
            // Fill up to two labels with the remaining default true/false labels
            if (texts.size() < 2) {
                final List defaults = CollectionsKt.listOf("正确", "错误");
                final int count = texts.size();
                if (count < 0) {
                    throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
                }
                List remaining;
                // With no texts, both defaults are used. With one text, count is 1 and
                // remainingSize is 1, so only the last default is appended; "A" becomes "A"
                // followed by the second default label.
                if (count == 0) {
                    remaining = CollectionsKt.toList(defaults);
                } else {
                    final int remainingSize = defaults.size() - count;
                    if (remainingSize <= 0) {
                        remaining = CollectionsKt.emptyList();
                    } else if (remainingSize == 1) {
                        remaining = CollectionsKt.listOf(CollectionsKt.last(defaults));
                    } else {
                        final ArrayList list6 = new ArrayList(remainingSize);
                        if (defaults instanceof RandomAccess) {
                            final int total = defaults.size();
                            for (int i = count; i < total; i++) {
                                list6.add(defaults.get(i));
                            }
                        } else {
                            final Iterator iterator2 = defaults.listIterator(count);
                            while (iterator2.hasNext()) {
                                list6.add(iterator2.next());
                            }
                        }
                        remaining = list6;
                    }
                }
                texts = CollectionsKt.plus(texts, remaining);
            }
            int index = 0;
            // The checked state comes from the first checked row among the same two snapshot rows.
            for (Object item : CollectionsKt.take(options, 2)) {
                if ((Boolean) ((Pair) item).getSecond()) {
                    checkedIndex = index;
                    break;
                }
                index++;
            }
            labels = texts;
        }
        int position = 0;
        // Only the first two labels are drawn, even when the stored option list is longer.
        for (Object label : CollectionsKt.take(labels, 2)) {
            addOptionRow((String) label, position == checkedIndex, false, true);
            position++;
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        androidx.appcompat.app.ActionBar actionBar;
        super.onCreate(bundle);
        final View view = this.getLayoutInflater().inflate(2131427358, null, false);
        // Each view lookup is null-checked in turn. i is set to the id about to be looked up, so
        // the exception at the end names the first one that came back null.
        int i = 2131230824;
        final MaterialButton materialButton = (MaterialButton) a_2.u(2131230824, view);
        if (materialButton != null) {
            i = 2131230845;
            final MaterialButton materialButton2 = (MaterialButton) a_2.u(2131230845, view);
            if (materialButton2 != null) {
                i = 2131230943;
                final EditText editText = (EditText) a_2.u(2131230943, view);
                if (editText != null) {
                    i = 2131230948;
                    final EditText editText2 = (EditText) a_2.u(2131230948, view);
                    if (editText2 != null) {
                        i = 2131230952;
                        final EditText editText3 = (EditText) a_2.u(2131230952, view);
                        if (editText3 != null) {
                            i = 2131231025;
                            final LinearLayout linearLayout = (LinearLayout) a_2.u(2131231025, view);
                            if (linearLayout != null) {
                                i = 2131231210;
                                final Spinner spinner = (Spinner) a_2.u(2131231210, view);
                                if (spinner != null) {
                                    i = 2131231213;
                                    final Spinner spinner2 = (Spinner) a_2.u(2131231213, view);
                                    if (spinner2 != null) {
                                        i = 2131231237;
                                        final SwitchCompat switchCompat = (SwitchCompat) a_2.u(2131231237, view);
                                        if (switchCompat != null) {
                                            i = 2131231273;
                                            final Toolbar toolbar = (Toolbar) a_2.u(2131231273, view);
                                            if (toolbar != null) {
                                                i = 2131231297;
                                                final TextView textView = (TextView) a_2.u(2131231297, view);
                                                if (textView != null) {
                                                    i = 2131231306;
                                                    final TextView textView2 = (TextView) a_2.u(2131231306, view);
                                                    if (textView2 != null) {
                                                        // The binding is built only once every view has been
                                                        // found.
                                                        binding = new FormBinding((CoordinatorLayout) view, materialButton, materialButton2, editText, editText2, editText3, linearLayout, spinner, spinner2, switchCompat, toolbar, textView, textView2);
                                                        this.setContentView((CoordinatorLayout) view);
                                                        this.setSupportActionBar(binding.toolbar);
                                                        actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        binding.toolbar.setNavigationOnClickListener(new EditQuestionClickListener(this, 0));
                                                        // Missing extras give -1, so a launch without them
                                                        // fails the check below and the activity finishes.
                                                        this.subjectId = this.getIntent().getLongExtra("subject_id", -1L);
                                                        this.questionId = this.getIntent().getLongExtra("question_id", -1L);
                                                        // The DAO, the add-option and save listeners, and the
                                                        // loader are set up only when both ids are valid. An
                                                        // invalid launch never touches the database.
                                                        if (this.subjectId > 0L && this.questionId > 0L) {
                                                            // The DAO comes from the shared database instance;
                                                            // getDao returns null when this branch is skipped.
                                                            this.questionDao = AppDatabase.Companion.getInstance(this).questionDao();
                                                            binding.addOptionButton.setOnClickListener(new EditQuestionClickListener(this, 1));
                                                            binding.saveButton.setOnClickListener(new EditQuestionClickListener(this, 2));
                                                            // The loader runs in the lifecycle scope, so it is
                                                            // cancelled when the activity is destroyed.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new EditQuestionLoader(this).load(cont));
                                                            return;
                                                        }
                                                        // Reached whenever either id is zero or below.
                                                        this.finish();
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
                }
            }
        }
        // Reached only when a lookup returned null; the id left in i is turned into its resource
        // name for the message.
        final Resources resources = view.getResources();

        throw new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(i)));
    }

    /**
     * n is a string resource id; duration 0 is the short toast length.
     */
    public final void showToast(final int n) {
        Toast.makeText(this, n, 0).show();
    }

    /**
     * Null when onCreate finished early without getting the DAO.
     */
    public final QuestionDao getDao() {
        return this.questionDao;
    }
}
