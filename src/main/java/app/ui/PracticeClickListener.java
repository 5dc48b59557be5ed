/*
 * Dispatches every button on the practice screen to PracticeActivity and changes its state
 * directly: currentIndex, mode, showingResult, submitted, correctCount, the answersByIndex and
 * judgedByIndex maps, and markedIndexes. Mode 0 judges each question when its answer is submitted.
 * Mode 1 only caches answers while the user moves between questions and grades them all at the end
 * through GradeAllListener. Each use of the activity's binding reads the field again and checks it
 * for null before touching a view, and navigation sets currentIndex before calling showQuestion.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.PracticeBinding;
import app.api.QuestionParser;

import com.tormetia.app.PracticeActivity;
import com.tormetia.app.data.Question;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;

/**
 * Click handler for the practice screen's buttons, picked by action: 0 and 6 exit,
 * 1 submits the current answer, 2 moves to the previous question, 3 moves to the next
 * question (or finishes on the last one), 4 resets the session and starts again,
 * 5 starts from the first question, 7 and any other value mark the answer as right or wrong.
 */
public final class PracticeClickListener implements View.OnClickListener {
    public final int action;

    public final PracticeActivity activity;

    public PracticeClickListener(PracticeActivity _activity, int _action) {
        this.action = _action;
        this.activity = _activity;
    }

    @Override
    public final void onClick(View it) {
        // Only the finish branch of action 3 uses this counter.
        int answeredCount = 0;
        int action = this.action;
        PracticeActivity practice = this.activity;
        switch (action) {
            case 0: {
                List questionTypes = PracticeActivity.QUESTION_TYPES;
                practice.handleExit();
                return;
            }
            case 1: {
                HashMap judged = practice.judgedByIndex;
                // Submit acts only in mode 0 and only once per question: after an objective
                // question is judged, its index is in judgedByIndex and later taps fall through.
                if (practice.mode == 0 && !judged.containsKey(practice.currentIndex)) {
                    ArrayList selected = practice.collectAnswers();
                    // An empty selection only raises a toast; nothing is stored and no judgement
                    // is made.
                    if (selected.isEmpty()) {
                        Toast.makeText(practice, 2131755267, 0).show();
                    } else {
                        Question question = (Question) practice.questions.get(practice.currentIndex);
                        // Answers are stored before the type check so both essay and objective
                        // questions keep them.
                        practice.answersByIndex.put(practice.currentIndex, selected);
                        // An essay is not judged here: submit and the text fields are locked and
                        // the answer is shown back, leaving its judgedByIndex entry absent.
                        if (Q0.g_2.a(question.getType(), "essay")) {
                            PracticeBinding binding = practice.binding;
                            if (binding == null) {
                                Q0.g_2.h("binding");
                                throw null;
                            }

                            binding.btnSubmit.setEnabled(false);
                            PracticeBinding answerBinding = practice.binding;
                            if (answerBinding == null) {
                                Q0.g_2.h("binding");
                                throw null;
                            }

                            ViewGroup answerContainer = answerBinding.optionContainer;
                            int childCount = answerContainer.getChildCount();

                            for (int i = 0; i < childCount; ++i) {
                                View child = answerContainer.getChildAt(i);
                                if (child instanceof EditText) {
                                    ((EditText) child).setEnabled(false);
                                }
                            }

                            // first cannot fail, since the empty case was handled in the branch
                            // above.
                            practice.showUserAnswer(question, (String) CollectionsKt.first(selected));
                        } else {
                            // Objective questions are judged at once: the verdict goes into
                            // judgedByIndex, correctCount grows on a right answer, the answer is
                            // persisted, and submit is locked before the verdict is shown.
                            boolean correct = QuestionParser.isAnswerCorrect(selected, question);
                            judged.put(practice.currentIndex, correct);
                            if (correct) {
                                ++practice.correctCount;
                            }

                            practice.persistAnswer(question, selected, correct);
                            PracticeBinding binding = practice.binding;
                            if (binding == null) {
                                Q0.g_2.h("binding");
                                throw null;
                            }

                            binding.btnSubmit.setEnabled(false);
                            practice.showJudgement(question, selected, correct);
                        }

                        // Both branches end by refreshing the navigation buttons.
                        practice.updateNavButtons();
                    }
                }

                return;
            }
            case 2: {
                // At the first question, Previous does nothing.
                if (practice.currentIndex > 0) {
                    // In mode 1, while still answering, the current input is cached before the
                    // index moves so it is not lost; during the result review it is not cached.
                    if (practice.mode == 1 && !practice.showingResult) {
                        practice.cacheCurrentAnswer();
                    }

                    --practice.currentIndex;
                    practice.showQuestion();
                }

                return;
            }
            case 3: {
                HashMap judged = practice.judgedByIndex;
                // True on the last question: with 10 questions, index 9 gives 9 >= 9. With an
                // empty list, size - 1 is -1, so index 0 also counts as last.
                boolean lastIndex = practice.currentIndex >= practice.questions.size() - 1;
                int mode = practice.mode;
                // Four cases: mode 1 still answering on the last question asks for confirmation;
                // mode 1 reviewing results on the last question shows the result; mode 0 on the
                // last question shows the result; anything else moves to the next question.
                if (mode == 1 && !practice.showingResult && lastIndex) {
                    // The last question's input is cached first so it is counted below.
                    practice.cacheCurrentAnswer();
                    HashMap answers = practice.answersByIndex;
                    if (!answers.isEmpty()) {
                        Iterator entries = answers.entrySet().iterator();

                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            // Only entries with a non-empty answer list count as answered.
                            if (!((Collection) entry.getValue()).isEmpty()) {
                                ++answeredCount;
                            }
                        }
                    }

                    // For example, 10 questions with 7 non-empty entries give 3 unanswered. The
                    // warning that unanswered questions count as wrong is appended only when this
                    // is above 0.
                    int unanswered = practice.questions.size() - answeredCount;
                    StringBuilder sb = new StringBuilder();
                    sb.append(practice.getString(2131755112));
                    if (unanswered > 0) {
                        sb.append("\n\n");
                        sb.append("你还有 " + unanswered + " 道题未作答（已答 " + answeredCount + " 道），未作答将记为错误。");
                    }

                    String summary = sb.toString();
                    Q0.g_2.d("toString(...)", summary);
                    AlertDialog.Builder builder = new AlertDialog.Builder(practice);
                    builder.setTitle(2131755113);
                    builder.setMessage(summary);
                    // Confirming runs GradeAllListener, which grades every non-essay question;
                    // cancel leaves the user on the last question with answers intact.
                    builder.setPositiveButton(2131755111, new GradeAllListener(practice));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                } else if (mode == 1 && practice.showingResult && lastIndex) {
                    // GradeAllListener adds no entry for essays, so with 10 questions of which 2
                    // are essays and nothing else judged, unjudged is 2 and the toast shows before
                    // the result.
                    int unjudged = practice.questions.size() - judged.size();
                    if (unjudged > 0) {
                        Toast.makeText(practice, practice.getString(2131755281, Integer.valueOf(unjudged)), 0).show();
                    }

                    practice.showResult();
                } else if (mode == 0 && lastIndex) {
                    // The toast count is the gap between question and judgement counts; it says
                    // how many are unanswered or not self-assessed and that they count as wrong.
                    if (judged.size() < practice.questions.size()) {
                        Toast.makeText(practice,
                                "还有 " + (practice.questions.size() - judged.size()) + " 题未作答/未自评，将记为错误",
                                0).show();
                    }

                    practice.showResult();
                } else {
                    // Moving on in mode 1 caches the current input first, as Previous does; mode 0
                    // may skip ahead without submitting.
                    if (mode == 1 && !practice.showingResult) {
                        practice.cacheCurrentAnswer();
                    }

                    ++practice.currentIndex;
                    practice.showQuestion();
                }

                return;
            }
            case 4: {
                // Finishing runs first, while answers and judgements are still in place, and only
                // for a mode 1 result that has not been submitted yet.
                if (practice.mode == 1 && practice.showingResult && !practice.submitted) {
                    practice.finishPractice(null);
                }

                // Restart resets the index, score, both flags, both answer maps and the marks, so
                // nothing carries into the new run.
                practice.currentIndex = 0;
                practice.correctCount = 0;
                practice.showingResult = false;
                practice.submitted = false;
                practice.answersByIndex.clear();
                practice.judgedByIndex.clear();
                practice.markedIndexes.clear();
                // A positive subject_exam_id extra (absent reads as -1) restarts through
                // PracticeStarter; otherwise the current question list is reused.
                if (practice.getIntent().getLongExtra("subject_exam_id", -1L) > 0L) {
                    PracticeBinding startBinding = practice.binding;
                    if (startBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    // 8 is View.GONE and 0 is View.VISIBLE. The result panel hides while the
                    // practice page, navigation and bottom bar show.
                    startBinding.resultPanel.setVisibility(8);
                    PracticeBinding practiceBinding = practice.binding;
                    if (practiceBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    practiceBinding.practiceLayout.setVisibility(0);
                    PracticeBinding navBinding = practice.binding;
                    if (navBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    navBinding.navBar.setVisibility(0);
                    PracticeBinding barBinding = practice.binding;
                    if (barBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    barBinding.bottomBar.setVisibility(0);
                    // The coroutine is tied to the activity's lifecycle; this path does not call
                    // showQuestion itself.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(practice), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PracticeStarter(practice).start(cont));
                } else {
                    if (practice.mode == 1) {
                        // Mode 1 reshuffles the questions for the new run; mode 0 keeps their
                        // order.
                        practice.questions = PracticeActivity.shuffleByType(1, practice.questions);
                    }

                    PracticeBinding startBinding = practice.binding;
                    if (startBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    startBinding.resultPanel.setVisibility(8);
                    PracticeBinding practiceBinding = practice.binding;
                    if (practiceBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    practiceBinding.practiceLayout.setVisibility(0);
                    PracticeBinding navBinding = practice.binding;
                    if (navBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    navBinding.navBar.setVisibility(0);
                    PracticeBinding barBinding = practice.binding;
                    if (barBinding == null) {
                        Q0.g_2.h("binding");
                        throw null;
                    }

                    barBinding.bottomBar.setVisibility(0);
                    // The index is already 0 from the reset above.
                    practice.showQuestion();
                }

                return;
            }
            case 5: {
                // Unlike action 4, this keeps answers, judgements, score and marks, so the run can
                // be walked again from its first question with them intact.
                practice.currentIndex = 0;
                PracticeBinding binding = practice.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }

                binding.resultPanel.setVisibility(8);
                binding = practice.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }

                binding.practiceLayout.setVisibility(0);
                binding = practice.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }

                binding.navBar.setVisibility(0);
                binding = practice.binding;
                if (binding == null) {
                    Q0.g_2.h("binding");
                    throw null;
                }

                binding.bottomBar.setVisibility(0);
                practice.showQuestion();
                return;
            }
            // Same as action 0.
            case 6: {
                List questionTypes = PracticeActivity.QUESTION_TYPES;
                practice.handleExit();
                return;
            }
            case 7: {
                List questionTypes = PracticeActivity.QUESTION_TYPES;
                // Action 7 passes true and every other action false.
                practice.markJudged(true);
                return;
            }
            default: {
                List questionTypes = PracticeActivity.QUESTION_TYPES;
                practice.markJudged(false);
                return;
            }
        }
    }
}
