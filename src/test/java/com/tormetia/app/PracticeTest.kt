/*
 * Robolectric tests start PracticeActivity directly with the chapter_id, chapter_name and mode
 * extras, with mode 0 for practice and 1 for the mock exam. setUp() seeds one subject, chapter and
 * bank plus one single, multiple, judge and essay question. Tests click binding views, then read
 * activity state (questions, judgedByIndex, currentIndex, showingResult) and the wrong-record and
 * exam-record tables. TestUtil.waitUntil covers the work the activity does asynchronously.
 * gradingRules checks QuestionParser.isAnswerCorrect without the UI.
 */
package com.tormetia.app

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.api.QuestionParser
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.toast
import com.tormetia.app.TestUtil.waitForToast
import com.tormetia.app.data.Chapter
import com.tormetia.app.data.Question
import com.tormetia.app.data.QuestionBank
import com.tormetia.app.data.Subject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Practice, mock exam and collect, started with the intents SubjectActivity and WrongBookActivity send. */
@RunWith(RobolectricTestRunner::class)
class PracticeTest {

    /**
     * Filled in setUp(); start() and q() read them, so they must be set before any test body runs.
     */
    private var subjectId = 0L
    private var chapterId = 0L
    /**
     * Question ids in insertion order, so wrong(i) refers to the i-th question listed in setUp().
     */
    private lateinit var ids: List<Long>

    /**
     * bankId is hard-coded to 1, which is why setUp() inserts the bank with id 1. The analysis is
     * derived from the text so the test can predict it.
     */
    private fun q(type: String, text: String, options: String, answer: String) =
        Question(bankId = 1, chapterId = chapterId, type = type, question = text, options = options, answer = answer, analysis = "解析：$text")

    @Before
    fun setUp() {
        TestUtil.resetDatabase()
        runBlocking {
            subjectId = dao().insertSubject(Subject(name = "地理"))
            chapterId = dao().insertChapter(Chapter(subjectId = subjectId, name = "第一章"))
            dao().insertBank(QuestionBank(id = 1, name = "题库"))
            ids = dao().insertQuestions(listOf(
                q("single", "首都是？", """["A. 北京","B. 上海"]""", "A"),
                q("multiple", "哪些是颜色？", """["A. 红","B. 山","C. 蓝"]""", "A,C"),
                q("judge", "地球是圆的", """["正确","错误"]""", "正确"),
                q("essay", "简述季风", "[]", "季节性的风"),
            ))
        }
    }

    /**
     * By default the intent carries the seeded chapter, and any caller-supplied extras are applied
     * after the name and mode.
     */
    private fun start(mode: Int, extras: Intent.() -> Unit = { putExtra("chapter_id", chapterId) }): PracticeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PracticeActivity::class.java)
            .putExtra("chapter_name", "第一章").putExtra("mode", mode).apply(extras)
        val act = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup().get()
        // setup() returns before the questions load, so the test waits until they are loaded and
        // the first one is rendered.
        TestUtil.waitUntil { act.questions.isNotEmpty() && act.binding.questionText.text.isNotEmpty() }
        return act
    }

    /**
     * Single and judge questions render a RadioGroup as the container's first child, so the
     * indices select its buttons. Multiple-choice questions put checkboxes straight into the
     * container. Clicking a checkbox index twice would toggle it off again.
     */
    private fun PracticeActivity.choose(vararg i: Int) {
        val c = binding.optionContainer.getChildAt(0)
        if (c is RadioGroup) i.forEach { c.getChildAt(it).performClick() } else i.forEach { binding.optionContainer.getChildAt(it).performClick() }
    }

    /**
     * An essay's input is the container's first child.
     */
    private fun PracticeActivity.write(text: String) = (binding.optionContainer.getChildAt(0) as EditText).setText(text)
    /**
     * Returns null while no wrong record exists for that question.
     */
    private fun wrong(i: Int) = runBlocking { dao().findWrongRecord(ids[i]) }

    @Test
    fun practiceJudgesEachAnswerKeepsWrongOnesAndShowsTheRate() {
        // Submitting with nothing chosen only toasts and judges nothing.
        val act = start(0)
        assertEquals("首都是？", act.binding.questionText.text.toString())
        act.binding.btnSubmit.performClick()
        assertEquals(act.getString(2131755267), toast())
        assertTrue(act.judgedByIndex.isEmpty())

        // Index 1 is "B. 上海", which is wrong. The answer line shows the correct option's full
        // text, and the wrong record stores the chosen option's text.
        act.choose(1)
        act.binding.btnSubmit.performClick()
        assertEquals(act.getString(R.string.feedback_wrong), act.binding.judgementText.text.toString())
        assertEquals("A. 北京", act.binding.answerText.text.toString())
        assertEquals("解析：首都是？", act.binding.analysisText.text.toString())
        assertFalse(act.binding.btnSubmit.isEnabled)
        TestUtil.waitUntil { wrong(0)?.wrongAnswer == "B. 上海" }

        act.binding.btnNext.performClick()
        act.choose(2, 0) // order does not matter
        act.binding.btnSubmit.performClick()
        assertEquals(act.getString(R.string.feedback_correct), act.binding.judgementText.text.toString())
        act.binding.btnPrev.performClick() // a judged question stays judged
        assertEquals(act.getString(R.string.feedback_wrong), act.binding.judgementText.text.toString())
        act.binding.btnNext.performClick()
        // Two steps forward reach the judge question, and index 0 is "正确", which is correct.
        act.binding.btnNext.performClick()
        act.choose(0)
        act.binding.btnSubmit.performClick()

        act.binding.btnNext.performClick() // the essay is shown for self-marking
        act.write("冬夏风向相反的风")
        act.binding.btnSubmit.performClick()
        assertEquals(View.VISIBLE, act.binding.answerDetailPanel.visibility)
        assertEquals("季节性的风", act.binding.answerText.text.toString())
        act.binding.btnSelfWrong.performClick()
        assertEquals(View.GONE, act.binding.answerDetailPanel.visibility)
        TestUtil.waitUntil { wrong(3)?.wrongAnswer == "冬夏风向相反的风" }

        act.binding.btnNext.performClick()
        assertEquals(View.VISIBLE, act.binding.resultPanel.visibility)
        // The multiple and judge questions are right and the essay was self-marked wrong, so 2 of
        // 4 gives 50.0.
        assertEquals(act.getString(R.string.practice_result_format, 50.0, 2, 4), act.binding.scoreText.text.toString())
        // Correct answers leave no wrong record.
        assertNull(wrong(1))
        assertNull(wrong(2))
    }

    @Test
    fun mockExamConfirmsGradesReviewsAndSavesOneRecord() {
        val act = start(1)
        // The mock exam keeps the seeded order, and with the submit button hidden nothing is
        // graded until the end.
        assertEquals(listOf("single", "multiple", "judge", "essay"), act.questions.map { it.type })
        assertEquals("第一章" + act.getString(R.string.mock_exam_suffix), act.binding.toolbar.title.toString())
        assertEquals(View.GONE, act.binding.btnSubmit.visibility)
        // Marks belong to each question: the next question shows as unmarked, and going back shows
        // the mark and the kept choice.
        act.choose(0)
        act.binding.btnMark.performClick()
        assertEquals(act.getString(R.string.exam_unmark), act.binding.btnMark.text.toString())
        act.binding.btnNext.performClick()
        assertEquals(act.getString(R.string.exam_mark), act.binding.btnMark.text.toString()) // never marked
        act.choose(0) // only one of the two right options
        act.binding.btnPrev.performClick()
        assertEquals(act.getString(R.string.exam_unmark), act.binding.btnMark.text.toString())
        assertTrue((act.binding.optionContainer.getChildAt(0) as RadioGroup).getChildAt(0).let { it as android.widget.RadioButton }.isChecked)
        act.binding.btnNext.performClick()
        assertTrue((act.binding.optionContainer.getChildAt(0) as CheckBox).isChecked)

        act.binding.btnAnswerCard.performClick()
        val card = newDialog()
        // "✓" means answered and "（标记）" means marked. Clicking position 3 jumps straight to the
        // essay.
        assertEquals(listOf("第1题✓（标记）", "第2题✓", "第3题", "第4题"), (0 until 4).map { card.listView.adapter.getItem(it).toString() })
        card.listView.performItemClick(null, 3, 3)
        assertEquals(3, act.currentIndex)
        act.write("风")
        // On the last question the next button turns into submit.
        assertEquals(act.getString(R.string.exam_submit), act.binding.btnNext.text.toString())

        act.binding.btnNext.performClick() // submit asks first
        val confirm = newDialog()
        // Only the judge question is blank now that the essay has text, so the dialog counts 1.
        assertTrue(confirm.findViewById<TextView>(android.R.id.message)!!.text.contains("你还有 1 道题未作答"))
        pressOk(confirm)
        TestUtil.waitUntil { act.showingResult }
        // Only the single question is right, since a partial multiple answer is wrong and an essay
        // is never auto-graded, so 1 of 4 gives 25.0. The partial answer stores its chosen text,
        // and the blank question stores "未作答".
        assertEquals(act.getString(R.string.exam_result_score_format, 25.0, 1, 4), act.binding.scoreText.text.toString())
        assertEquals(act.getString(R.string.unanswered_format, 1), act.binding.unansweredText.text.toString())
        TestUtil.waitUntil { wrong(1)?.wrongAnswer == "A. 红" && wrong(2)?.wrongAnswer == "未作答" }

        // Retry re-enters review at question 0 and shows its stored judgement.
        act.binding.btnRetry.performClick() // review from the first question
        assertEquals(View.VISIBLE, act.binding.practiceLayout.visibility)
        assertEquals("首都是？", act.binding.questionText.text.toString())
        assertEquals(act.getString(R.string.feedback_correct), act.binding.judgementText.text.toString())
        repeat(3) { act.binding.btnNext.performClick() }
        act.binding.btnSelfWrong.performClick() // the self-marked essay was answered: the blank judge question stays the unanswered one

        act.onBackPressed() // back to the result, then leave: the record is saved once
        assertEquals(View.VISIBLE, act.binding.resultPanel.visibility)
        assertEquals(act.getString(R.string.unanswered_format, 1), act.binding.unansweredText.text.toString())
        assertEquals(View.VISIBLE, act.binding.unansweredText.visibility)
        act.onBackPressed()
        TestUtil.waitUntil { act.isFinishing }
        // Calling finishPractice again after leaving must not add a second record, which the size
        // check of 1 proves.
        act.finishPractice(null)
        val records = runBlocking { dao().getExamRecords() }
        assertEquals(1, records.size)
        assertEquals(listOf("第一章", "4", "1"), records[0].run { listOf(title, "$totalCount", "$correctCount") })
        val answers = runBlocking { dao().getExamAnswers(records[0].id) }.sortedBy { it.orderIndex }
        // Stored answers keep option text, "未作答" for the blank question and the essay text, and
        // only the first one is correct.
        assertEquals(listOf("A. 北京", "A. 红", "未作答", "风"), answers.map { it.userAnswer })
        assertEquals(listOf(true, false, false, false), answers.map { it.isCorrect })
    }

    @Test
    fun collectPutsTheQuestionIntoTheWrongBook() {
        val act = start(0)
        // The dialog lists the seeded subjects. Collecting an unanswered question records "未作答" as
        // its wrong answer.
        act.binding.btnCollect.performClick()
        val pick = newDialog()
        assertEquals("地理", pick.listView.adapter.getItem(0).toString())
        pick.listView.performItemClick(null, 0, 0)
        waitForToast(act.getString(R.string.collect_success))
        assertEquals("未作答", wrong(0)!!.wrongAnswer)
    }

    @Test
    fun gradingRules() {
        // Builds a question through q() and grades the picked option texts against it.
        fun g(type: String, options: String, answer: String, vararg picked: String) =
            QuestionParser.isAnswerCorrect(picked.toList(), q(type, "", options, answer))
        assertTrue(g("single", """["A. 北京","B. 上海"]""", "A", "A. 北京"))
        assertFalse(g("single", """["A. 北京","B. 上海"]""", "A", "B. 上海"))
        // Order does not matter for multiple choice, but a subset or a superset of the right
        // options is wrong.
        assertTrue(g("multiple", """["A. 红","B. 山","C. 蓝"]""", "A,C", "C. 蓝", "A. 红"))
        assertFalse(g("multiple", """["A. 红","B. 山","C. 蓝"]""", "A,C", "A. 红"))
        assertFalse(g("multiple", """["A. 红","B. 山","C. 蓝"]""", "A,C", "A. 红", "B. 山", "C. 蓝"))
        assertTrue(g("judge", """["正确","错误"]""", "正确", "正确"))
        assertFalse(g("judge", """["正确","错误"]""", "正确", "错误"))
        assertTrue(g("single", """["北京","上海"]""", "北京", "北京")) // options without a letter: the answer is the text
        // An essay is never graded correct, even for the exact answer text, and picking nothing is
        // always wrong.
        assertFalse(g("essay", "[]", "季节性的风", "季节性的风"))
        assertFalse(g("single", """["A. 北京"]""", "A"))
    }
}
