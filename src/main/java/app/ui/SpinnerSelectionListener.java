/*
 * Reacts to spinner choices by kind. Kinds 0 and 1 store the chosen position as the manage
 * screen's chapter filter or validity filter and reload its questions. Every other kind looks up
 * the question type at that position and shows it on the edit screen. A spinner that loses its
 * selection does nothing for any kind.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.tormetia.app.EditQuestionActivity;
import com.tormetia.app.QuestionManageActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final AppCompatActivity target;
    public final int kind;

    public SpinnerSelectionListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void nothingSelectedFirstFilter(AdapterView adapterView) {
    }

    private final void nothingSelectedSecondFilter(AdapterView adapterView) {
    }

    private final void nothingSelectedType(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                QuestionManageActivity activity = (QuestionManageActivity) this.target;
                // The position is stored before the reload, so loadQuestions reads the new filter.
                activity.chapterPosition = position;
                QuestionManageActivity.loadQuestions(activity);
                break;
            }
            case 1: {
                QuestionManageActivity activity = (QuestionManageActivity) this.target;
                activity.validFilter = position;
                QuestionManageActivity.loadQuestions(activity);
                break;
            }
            default: {
                EditQuestionActivity activity = (EditQuestionActivity) this.target;
                // Spinner positions index QUESTION_TYPES directly, so the spinner entries must be
                // in the same order as that list.
                String type = (String) EditQuestionActivity.QUESTION_TYPES.get(position);
                activity.showQuestionType(type, false);
                break;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView p0) {
        // Every kind ignores the loss of selection, so the filters and the shown type keep their
        // last values.
        switch (this.kind) {
            default:
                break;
        }
    }
}
