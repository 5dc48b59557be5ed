/*
 * Runs a question session in two modes: mode 0 judges each question as it is answered, and mode 1
 * is an exam that caches answers per index and scores them at the end. onCreate reads intent
 * extras and loads questions, either by explicit ids or by subject exam id. It reorders them
 * through shuffleByType, then hands control to showQuestion, which rebuilds the option views from
 * answersByIndex and judgedByIndex. That state and currentIndex are public fields, and the
 * numbered PracticeClickListener instances receive this activity. In mode 1, cacheCurrentAnswer
 * must run before currentIndex changes, and finishPractice saves the exam only once, guarded by
 * submitted.
 */
package com.tormetia.app

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api.QuestionParser
import app.binding.PracticeBinding
import app.ui.ExamRecordSaver
import app.ui.PracticeClickListener
import app.ui.PracticeQuestionLoader
import app.ui.WrongRecordUpdater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.ExamAnswer
import com.tormetia.app.data.ExamRecord
import com.tormetia.app.data.Question
import com.tormetia.app.data.WrongQuestionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every other method reads views through it.
     */
    lateinit var binding: PracticeBinding
    /**
     * Stays empty until the loading coroutine in onCreate finishes, and showQuestion is only
     * called after that.
     */
    @JvmField
    var questions: List<Question> = emptyList()
    /**
     * Index into questions; a value equal to questions.size makes showQuestion switch to the
     * result panel.
     */
    @JvmField
    var currentIndex = 0
    /**
     * Raised only in markJudged, at most once per index, because an index that is already judged
     * returns early there.
     */
    @JvmField
    var correctCount = 0
    /**
     * 0 for per-question practice, 1 for the exam flow; it is read from the "mode" extra.
     */
    @JvmField
    var mode = 0
    /**
     * Only used to choose the text shown when no questions load.
     */
    var wrongSubjectId: Long = -1
    /**
     * In mode 1, true turns showQuestion into read-only review and changes the labels in
     * updateNavButtons and the exit path in handleExit.
     */
    @JvmField
    var showingResult = false
    /**
     * An empty list counts as unanswered in the progress text, the answer card and the result
     * count.
     */
    @JvmField
    val answersByIndex = HashMap<Int, List<String>>()
    /**
     * Having a key means the index is judged, so a second judgement of the same index is ignored.
     */
    @JvmField
    val judgedByIndex = HashMap<Int, Boolean>()
    @JvmField
    val markedIndexes = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PracticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { handleExit() }
        mode = intent.getIntExtra("mode", 0)
        wrongSubjectId = intent.getLongExtra("wrong_subject_id", -1)
        val chapterName = intent.getStringExtra("chapter_name") ?: getString(R.string.default_practice_title)
        // finishPractice strips this same suffix from the chapter_name extra to build the record
        // title.
        title = if (mode == 1) chapterName +
            getString(R.string.mock_exam_suffix) else chapterName
        // Each listener gets this activity and a number that picks its action.
        binding.btnSubmit.setOnClickListener(PracticeClickListener(this, 1))
        binding.btnPrev.setOnClickListener(PracticeClickListener(this, 2))
        binding.btnNext.setOnClickListener(PracticeClickListener(this, 3))
        binding.btnAnswerCard.setOnClickListener { showAnswerCard() }
        binding.btnRestart.setOnClickListener(PracticeClickListener(this, 4))
        // Marks the current question, or unmarks it; the answer card shows the marked ones.
        binding.btnMark.setOnClickListener { if (!markedIndexes.add(currentIndex)) markedIndexes.remove(currentIndex); updateMarkButton() }
        binding.btnRetry.setOnClickListener(PracticeClickListener(this, 5))
        binding.btnCollect.setOnClickListener { showCollectDialog() }
        // An essay waits for self-marking: action 7 judges it right, any other action wrong.
        binding.btnSelfCorrect.setOnClickListener(PracticeClickListener(this, 7))
        binding.btnSelfWrong.setOnClickListener(PracticeClickListener(this, 8))
        lifecycleScope.launch {
            // Explicit ids win over subject_exam_id, so a run from the wrong book never falls back
            // to the subject loader.
            val ids = intent.getLongArrayExtra("question_ids") ?: longArrayOf()
            if (ids.isNotEmpty()) {
                questions = WrongQuestionRepository(this@PracticeActivity).getQuestionsByIds(ids.toList())
            } else {
                questions = PracticeQuestionLoader(this@PracticeActivity, intent.getLongExtra("subject_exam_id", -1)).load()
            }
            // Mode is read from the intent again here, and it matches the mode field set above.
            questions = shuffleByType(intent.getIntExtra("mode", 0), questions)
            if (questions.isEmpty()) {
                // With no questions the coroutine returns before showQuestion, so the nav buttons
                // and mark button are never set up.
                binding.questionText.text = if (ids.isNotEmpty() && wrongSubjectId >= 0) "该试卷题目尚未导入" else getString(R.string.no_questions)
                binding.questionText.visibility = View.VISIBLE
                binding.optionContainer.visibility = View.GONE
                binding.btnSubmit.visibility = View.GONE
                return@launch
            }
            showQuestion()
        }
    }

    /**
     * Runs off the main thread and returns at once; nothing waits for the update to finish.
     */
    fun persistAnswer(q: Question, ua: List<String>, isCorrect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A correct answer takes the question out of the wrong book; a wrong one keeps one
            // record for it, refreshed with the latest answer.
            WrongRecordUpdater(this@PracticeActivity, isCorrect, q, ua).update()
        }
    }

    /**
     * Shows the verdict, both answers and the analysis, then paints the options. Example: correct
     * set {A, C} and user answer [A, B] gives A and C the correct colour and B the wrong-pick
     * colour, and every other option is cleared.
     */
    fun showJudgement(q: Question, ua: List<String>, correct: Boolean) {
        binding.feedbackPanel.visibility = View.VISIBLE; binding.answerDetailPanel.visibility = View.GONE
        binding.judgementText.apply { if (correct) { text = getString(R.string.feedback_correct); setTextColor(getColor(R.color.green)) } else { text = getString(R.string.feedback_wrong); setTextColor(getColor(R.color.red_wrong)) } }
        // Several picks are joined with a full-width semicolon, and an empty answer shows the
        // unanswered placeholder.
        binding.userAnswerText.text = ua.joinToString("；").ifEmpty { "未作答" }
        binding.answerText.text = QuestionParser.findMatchingOptions(q).joinToString("；")
        showAnalysis(q)
        if (q.type != "essay") {
            // Essays have no option views. Radio buttons sit inside a RadioGroup, so groups are
            // walked one level down, while checkboxes are direct children.
            val parent = binding.optionContainer; val mo = QuestionParser.findMatchingOptions(q).toSet()
            for (i in 0 until parent.childCount) { val c = parent.getChildAt(i); if (c is RadioGroup) { for (j in 0 until c.childCount) colorOption(mo, ua, c.getChildAt(j)) } else colorOption(mo, ua, c) }
        }
    }

    fun showResult() {
        binding.feedbackPanel.visibility = View.GONE; binding.answerDetailPanel.visibility = View.GONE; binding.btnSubmit.visibility = View.GONE
        binding.navBar.visibility = View.GONE; binding.optionContainer.removeAllViews(); binding.practiceLayout.visibility = View.GONE
        // Example: 7 correct out of 10 gives a rate of 70.0. With zero questions the rate is 0.0
        // rather than the result of dividing by zero.
        binding.resultPanel.visibility = View.VISIBLE; val tq = questions.size; val rate = if (tq > 0) correctCount * 100.0 / tq else 0.0
        binding.scoreText.text = if (mode == 1) getString(R.string.exam_result_score_format, rate, correctCount, tq) else getString(R.string.practice_result_format, rate, correctCount, tq)
        // A question counts as unanswered when its index has no non-empty cached answer.
        binding.btnRestart.visibility = if (mode == 1) View.VISIBLE else View.GONE; val answered = answersByIndex.count { it.value.isNotEmpty() }; val unanswered = tq - answered; if (mode == 1 && unanswered > 0) { binding.unansweredText.text = getString(R.string.unanswered_format, unanswered); binding.unansweredText.visibility = View.VISIBLE } else binding.unansweredText.visibility = View.GONE
    }

            /**
             * Pending-grading state for an essay that has an answer but no judgement; markJudged
             * and showJudgement hide answerDetailPanel again.
             */
            fun showUserAnswer(q: Question, answer: String) {
            binding.feedbackPanel.visibility = View.VISIBLE
            binding.judgementText.text = getString(R.string.pending_grading)
            binding.judgementText.setTextColor(getColor(R.color.orange_warning))
            binding.userAnswerText.text = answer.ifEmpty { "未作答" }
            binding.answerText.text = q.answer
            showAnalysis(q)
            binding.answerDetailPanel.visibility = View.VISIBLE
        }

    /**
     * Only in mode 1 before results, and never over a judged index. It must run before
     * currentIndex changes, because showQuestion removes the views that collectAnswers reads.
     */
    fun cacheCurrentAnswer() {
        if (mode == 1 && !showingResult && !judgedByIndex.containsKey(currentIndex)) {
            answersByIndex[currentIndex] = collectAnswers()
        }
    }

    private fun showAnswerCard() {
        // A check mark shows for each index with a non-empty cached answer, then the mark if any.
        val nums = questions.indices.map { "第${it + 1}题${if (answersByIndex[it].isNullOrEmpty()) "" else "✓"}${if (it in markedIndexes) "（${getString(R.string.exam_mark)}）" else ""}" }.toTypedArray()
        // Picking an entry saves the current answer before jumping, so nothing typed on the
        // current question is lost.
        MaterialAlertDialogBuilder(this).setTitle("答题卡").setItems(nums) { _, w -> cacheCurrentAnswer(); currentIndex = w; showQuestion() }.show()
    }

    /**
     * The dialog's callback passes the chosen subject name on to doCollect.
     */
    private fun showCollectDialog() {
        lifecycleScope.launch {
            val subjects = AppDatabase.getInstance(this@PracticeActivity).questionDao().getAllSubjectsWithCounts()
            val dialog = CollectSubjectDialog(this@PracticeActivity, subjects) { name -> doCollect(name) }
            dialog.showAddDialog()
        }
    }

    private fun doCollect(subjectName: String) {
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val repo = WrongQuestionRepository(this@PracticeActivity)
            // currentIndex is read when the IO coroutine runs, not when the dialog closes.
            repo.collectQuestion(questions[currentIndex].id, subjectName)
            withContext(kotlinx.coroutines.Dispatchers.Main) {
                android.widget.Toast.makeText(this@PracticeActivity, getString(R.string.collect_success), android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Example in mode 1 with showingResult set: the first back press while reviewing a question
     * only brings back the result panel. The next one saves the exam if that has not happened yet,
     * and finishes once the save reports back.
     */
    fun handleExit() {
        if (mode == 1 && showingResult && binding.resultPanel.visibility != View.VISIBLE) {
            showResult()
            return
        }
        if (mode == 1 && showingResult && !submitted) {
            finishPractice { finish() }
        } else {
            finish()
        }
    }

    /**
     * One-shot guard set by finishPractice, so a later exit or restart never writes a second
     * record.
     */
    @JvmField
    var submitted = false

    /**
     * Outside mode 1, or after a save, the callback runs at once. Otherwise it is handed to
     * ExamRecordSaver together with the record.
     */
    fun finishPractice(onFinished: (() -> Unit)?) {
        if (mode != 1 || submitted) { onFinished?.invoke(); return }
        submitted = true
        val chapterName = intent.getStringExtra("chapter_name")?.removeSuffix(getString(R.string.mock_exam_suffix)) ?: getString(R.string.default_practice_title)
        val answers = questions.mapIndexed { index, question ->
            val ua = answersByIndex[index] ?: emptyList()
            // One entry per question in the current shuffled order. An essay keeps only its first
            // answer, trimmed. An index never judged is stored as incorrect.
            ExamAnswer(
                recordId = 0, orderIndex = index, type = question.type,
                question = question.question, options = question.options,
                answer = question.answer, analysis = question.analysis,
                userAnswer = if (question.type == "essay") ua.firstOrNull()?.trim().orEmpty().ifEmpty { "未作答" }
                             else ua.joinToString("；").ifEmpty { "未作答" },
                isCorrect = judgedByIndex[index] == true
            )
        }
        // correctCount counts judged-correct answers only, so an unjudged essay lowers the score.
        val record = ExamRecord(title = chapterName, totalCount = questions.size,
            correctCount = correctCount, createdAt = System.currentTimeMillis())
        lifecycleScope.launch(Dispatchers.IO) {
            // The record and its answers go in one transaction, which gives every answer the
            // record's new id.
            ExamRecordSaver(onFinished, this@PracticeActivity, record, ArrayList(answers)).save()
        }
    }

    /**
     * Truncates toward zero: 16 at density 2.75 gives 44 pixels.
     */
    fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() {
        // Back presses take the same route as the toolbar arrow.
        handleExit()
    }

    /**
     * Records the verdict once, bumps the score, persists the answer and shows feedback. It judges
     * the cached answer, not the live views, so that answer must already be in answersByIndex.
     */
    fun markJudged(correct: Boolean) { if (judgedByIndex.containsKey(currentIndex)) return; judgedByIndex[currentIndex] = correct; if (correct) correctCount++; binding.answerDetailPanel.visibility = View.GONE; val q = questions[currentIndex]; val ua = answersByIndex[currentIndex] ?: emptyList(); persistAnswer(q, ua, correct); showJudgement(q, ua, correct); updateNavButtons() }
    /**
     * A null or blank analysis hides the view instead of leaving the previous question's text.
     */
    fun showAnalysis(q: Question) { val a = q.analysis; if (!a.isNullOrBlank()) { binding.analysisText.text = a; binding.analysisText.visibility = View.VISIBLE } else binding.analysisText.visibility = View.GONE }
    fun updateMarkButton() { binding.btnMark.setText(if (currentIndex in markedIndexes) R.string.exam_unmark else R.string.exam_mark) }
    /**
     * On the last question Next reads submit for an exam in progress, the wrong-answer analysis
     * label in exam review, and finish in practice.
     */
    fun updateNavButtons() { binding.btnPrev.isEnabled = currentIndex > 0; val isLast = currentIndex == questions.size - 1; binding.btnNext.text = when { !isLast -> getString(R.string.exam_next); mode == 1 && !showingResult -> getString(R.string.exam_submit); mode == 1 && showingResult -> getString(R.string.exam_wrong_detail_analysis); else -> getString(R.string.exam_finish) } }

    /**
     * Reads the live option views in their order. Blank essay text adds nothing, so an untouched
     * question gives an empty list.
     */
    fun collectAnswers(): ArrayList<String> {
        val a = ArrayList<String>(); val p = binding.optionContainer
        for (i in 0 until p.childCount) { val c = p.getChildAt(i)
            when (c) {
                is EditText -> { val t = c.text.toString().trim(); if (t.isNotEmpty()) a.add(t) }
                is CheckBox -> if (c.isChecked) a.add(c.text.toString())
                is RadioGroup -> { for (j in 0 until c.childCount) { val v = c.getChildAt(j) as RadioButton; if (v.isChecked) a.add(v.text.toString()) } }
            }
        }
        return a
    }

    /**
     * Rebuilds the whole screen for currentIndex from cached state. Afterwards, an unjudged essay
     * in review or practice shows as pending grading, and any other judged question or exam review
     * shows the verdict.
     */
    fun showQuestion() {
        if (currentIndex >= questions.size) { showResult(); return }
        val q = questions[currentIndex]; val isEssay = q.type == "essay"; val judged = judgedByIndex.containsKey(currentIndex); val cached = answersByIndex[currentIndex] ?: emptyList()
        val practiceEditable = mode == 1 && !showingResult; val reviewMode = mode == 1 && showingResult
        // Examples: during an exam every question is editable. In practice, an unjudged
        // single-choice question is editable, while an essay with a cached answer is locked until
        // it is self-marked.
        val editable = practiceEditable || (!reviewMode && !judged && (!isEssay || cached.isEmpty())); val disabled = !editable
        binding.feedbackPanel.visibility = View.GONE
        binding.answerDetailPanel.visibility = View.GONE
        binding.resultPanel.visibility = View.GONE
        binding.navBar.visibility = View.VISIBLE
        // Only practice has a per-question submit; exams move on with Next and are graded at the
        // end.
        binding.btnSubmit.visibility = if (mode == 0) View.VISIBLE else View.GONE
        binding.btnSubmit.isEnabled = editable
        // The exam progress line also shows how many indexes have a non-empty cached answer.
        binding.progressText.text = if (mode == 1) getString(R.string.exam_progress_format, currentIndex + 1, questions.size, answersByIndex.count { it.value.isNotEmpty() }) else "第 ${currentIndex + 1} / ${questions.size} 题"
        // Types outside the four known ones show their raw type string.
        binding.typeText.text = when(q.type){ "single"->getString(R.string.type_single); "multiple"->getString(R.string.type_multiple); "judge"->getString(R.string.type_judge); "essay"->getString(R.string.type_essay); else->q.type }
        binding.questionText.text = q.question
        binding.answerTitleText.setText(if (isEssay) R.string.exam_result_answer else R.string.practice_correct_title)
        binding.answerLabel.setText(if (isEssay) R.string.exam_your_answer else R.string.exam_correct_answer)
        val cont = binding.optionContainer; cont.removeAllViews(); val opts = QuestionParser.parseOptions(q.options)
        // The essay box is prefilled with the first cached entry, so reopening a question restores
        // the text.
        when { isEssay -> { val et = EditText(this).apply { hint=getString(R.string.answer_input_hint);setText(cached.firstOrNull()?:"");minLines=5;gravity = android.view.Gravity.TOP or android.view.Gravity.START;textSize=16f;setPadding(dp(16),dp(12),dp(16),dp(12));setBackgroundResource(R.drawable.question_card_bg);isEnabled=editable }; cont.addView(et, LinearLayout.LayoutParams(-1,-2)) }
            // When locked, the listener puts each checkbox back to its cached state, and the radio
            // group below does the same for its checked button.
            q.type=="multiple" -> { for(opt in opts){ val cb=CheckBox(this).apply{text=opt;textSize=16f;setPadding(0,dp(14),0,dp(14));isChecked=opt in cached;isEnabled=editable;setOnCheckedChangeListener{_,_->if(disabled)isChecked=opt in cached}};cont.addView(cb,LinearLayout.LayoutParams(-1,-2)) } }
            else -> { val rg=RadioGroup(this).apply{orientation=RadioGroup.VERTICAL;for(opt in opts){val rb=RadioButton(this@PracticeActivity).apply{text=opt;textSize=16f;setPadding(0,dp(14),0,dp(14));isChecked=opt in cached;isEnabled=editable};addView(rb)};setOnCheckedChangeListener{_,id->if(disabled){val b=findViewById<RadioButton>(id);b.isChecked=b.text.toString() in cached}}};cont.addView(rg) } }
        when { reviewMode && isEssay && !judged -> showUserAnswer(q, cached.firstOrNull()?:""); reviewMode -> showJudgement(q, cached, judgedByIndex[currentIndex]?:false); mode==0 && judged -> showJudgement(q, cached, judgedByIndex[currentIndex]?:false); mode==0 && isEssay && cached.isNotEmpty() -> showUserAnswer(q, cached.first()) }
        updateNavButtons()
        updateMarkButton()
    }

    companion object {
        @JvmField
        val QUESTION_TYPES = listOf("single", "multiple", "judge", "essay")

        // In exam mode questions are grouped by type in QUESTION_TYPES order, each group shuffled; unknown types go last
        @JvmStatic
        fun shuffleByType(mode: Int, questions: List<Question>): List<Question> {
            // Any non-exam mode returns the same list unchanged.
            if (mode != 1) return questions
            val byType = questions.groupBy({ it.type }, { it })
            val result = ArrayList<Question>()
            for (t in QUESTION_TYPES) byType[t]?.let { result.addAll(it.shuffled()) }
            // Example: [judge, essay, x, single] becomes single, judge, essay, then x, with each
            // group shuffled inside itself.
            result.addAll(questions.filter { it.type !in QUESTION_TYPES }.shuffled())
            return result
        }

        /**
         * A correct option takes the first colour even if the user also picked it, a wrong pick
         * takes the second, and the rest are set to 0. Views that are neither a checkbox nor a
         * radio button are left untouched.
         */
        @JvmStatic
        fun colorOption(mo: Set<String>, ua: List<String>, c: View) { val t = when(c){ is CheckBox->c.text.toString(); is RadioButton->c.text.toString(); else->return }; val i = mo.contains(t); val u = ua.contains(t); when { i->c.setBackgroundColor(Color.parseColor("#C8E6C9")); u->c.setBackgroundColor(Color.parseColor("#FFCDD2")); else->c.setBackgroundColor(0) } }
    }

}
