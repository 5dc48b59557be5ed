/*
 * Positive-button handler of the final confirmation dialog in PracticeActivity. It writes
 * judgements into the activity's judgedByIndex and correctCount, persists each graded answer, then
 * switches the screen to results at question 0.
 */
package app.ui;

import android.content.DialogInterface;

import app.api.QuestionParser;

import com.tormetia.app.PracticeActivity;
import com.tormetia.app.data.Question;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Grades every non-essay question against its cached answer (a missing answer counts as wrong),
 * then shows the result.
 */
public final class GradeAllListener implements DialogInterface.OnClickListener {
    public final PracticeActivity activity;

    public GradeAllListener(PracticeActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PracticeActivity practice = this.activity;
        int index = 0;
        for (Object item : practice.questions) {
            int i = index++;
            // The index is counted by hand; the negative check guards against int overflow on huge
            // lists.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Question q = (Question) item;
            if (!Q0.g_2.a(q.getType(), "essay")) {
                List answers = (List) practice.answersByIndex.get(i);
                if (answers == null) {
                    answers = CollectionsKt.emptyList();
                }

                // An empty answer list is judged wrong without calling isAnswerCorrect. Essays get
                // no judgement entry at all.
                boolean correct = !answers.isEmpty() && QuestionParser.isAnswerCorrect(answers, q);
                // put overwrites any earlier judgement for the same index.
                practice.judgedByIndex.put(i, correct);
                if (correct) ++practice.correctCount;

                practice.persistAnswer(q, answers, correct);
            }
        }

        practice.showingResult = true;
        practice.currentIndex = 0;
        practice.showResult();
    }
}
