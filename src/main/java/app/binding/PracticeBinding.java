/*
 * Inflates the practice layout and looks up each of its views once, so the activity and its
 * listeners reach them through final fields instead of searching the tree again. The private
 * constructor runs every lookup against the inflated root, and inflate is the only way to build an
 * instance. Any id the layout lacks leaves its field null, because findViewById returns null for
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.tormetia.app.R;

/**
 * View binding of activity_practice.xml, used by PracticeActivity and the Java listeners that act
 * on it. practiceLayout holds the question, its options and the feedback; resultPanel replaces it
 * once the result shows; bottomBar holds the submit button and navBar.
 */
public final class PracticeBinding {

	/**
	 * The inflated layout's top-level view, cast to LinearLayout in inflate. Every other field is
	 * found inside it.
	 */
	public final LinearLayout root;
	public final Toolbar toolbar;
	public final LinearLayout practiceLayout;
	public final TextView progressText;
	public final TextView typeText;
	public final MaterialButton btnCollect;
	public final TextView questionText;
	public final LinearLayout optionContainer;
	public final LinearLayout feedbackPanel;
	public final TextView judgementText;
	public final TextView answerTitleText;
	public final TextView userAnswerText;
	public final TextView answerLabel;
	public final TextView answerText;
	public final TextView analysisText;
	// Shown while an essay waits for self-marking: the two buttons judge it right or wrong.
	public final LinearLayout answerDetailPanel;
	public final MaterialButton btnSelfCorrect;
	public final MaterialButton btnSelfWrong;
	public final LinearLayout resultPanel;
	public final TextView scoreText;
	public final TextView unansweredText;
	public final MaterialButton btnRetry;
	public final MaterialButton btnRestart;
	public final LinearLayout bottomBar;
	public final MaterialButton btnSubmit;
	public final LinearLayout navBar;
	public final MaterialButton btnPrev;
	public final MaterialButton btnAnswerCard;
	public final MaterialButton btnMark;
	public final MaterialButton btnNext;

	/**
	 * Private, so instances come only from inflate. Each lookup below searches the whole tree
	 * under root.
	 */
	private PracticeBinding(LinearLayout root) {
		this.root = root;
		// Each lookup uses the generic findViewById, which infers the field's type. A view of
		// another type under that id throws ClassCastException here, at construction, rather than
		// at first use.
		this.toolbar = root.findViewById(R.id.toolbar);
		this.practiceLayout = root.findViewById(R.id.practice_layout);
		this.progressText = root.findViewById(R.id.progress_text);
		this.typeText = root.findViewById(R.id.type_text);
		this.btnCollect = root.findViewById(R.id.btn_collect);
		this.questionText = root.findViewById(R.id.question_text);
		this.optionContainer = root.findViewById(R.id.option_container);
		this.feedbackPanel = root.findViewById(R.id.feedback_panel);
		this.judgementText = root.findViewById(R.id.judgement_text);
		this.answerTitleText = root.findViewById(R.id.answer_title_text);
		this.userAnswerText = root.findViewById(R.id.user_answer_text);
		this.answerLabel = root.findViewById(R.id.answer_label);
		this.answerText = root.findViewById(R.id.answer_text);
		this.analysisText = root.findViewById(R.id.analysis_text);
		this.answerDetailPanel = root.findViewById(R.id.answer_detail_panel);
		this.btnSelfCorrect = root.findViewById(R.id.btn_self_correct);
		this.btnSelfWrong = root.findViewById(R.id.btn_self_wrong);
		// resultPanel is its own view apart from practiceLayout, so switching to the result means
		// changing the visibility of both.
		this.resultPanel = root.findViewById(R.id.result_panel);
		this.scoreText = root.findViewById(R.id.score_text);
		this.unansweredText = root.findViewById(R.id.unanswered_text);
		this.btnRetry = root.findViewById(R.id.btn_retry);
		this.btnRestart = root.findViewById(R.id.btn_restart);
		this.bottomBar = root.findViewById(R.id.bottom_bar);
		// btnSubmit sits in bottomBar beside navBar, so hiding bottomBar hides submit and the
		// navigation buttons together.
		this.btnSubmit = root.findViewById(R.id.btn_submit);
		this.navBar = root.findViewById(R.id.nav_bar);
		this.btnPrev = root.findViewById(R.id.btn_prev);
		this.btnAnswerCard = root.findViewById(R.id.btn_answer_card);
		this.btnMark = root.findViewById(R.id.btn_mark);
		this.btnNext = root.findViewById(R.id.btn_next);
	}

	/**
	 * Inflates with no parent and without attaching. The root is not in any hierarchy yet, and
	 * layout attributes on its root element are not applied until it gets a parent.
	 */
	public static PracticeBinding inflate(LayoutInflater inflater) {
		// The cast throws ClassCastException if the layout's root element is not a LinearLayout.
		return new PracticeBinding((LinearLayout) inflater.inflate(R.layout.activity_practice, null, false));
	}
}
