/*
 * Tests of the wrong-question book for one subject. setUp resets the database and stores a bank,
 * the subject 数学, one chapter and two questions, a single and a judge, keeping their ids in order
 * in questionIds. wrong records a wrong answer with a time, and openWrongBook goes from the My tab
 * through the wrong book card and the subject picker, returning the controller so a test can pause
 * and resume the screen later. The tests cover ordering by time, the empty state, and a correct
 * answer in practice removing a question from the book.
 */
package com.tormetia.app

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.follow
import com.tormetia.app.TestUtil.followController
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.openMy
import com.tormetia.app.TestUtil.rows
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WrongBookTest {
    private var subjectId = 0L
    /**
     * JUnit makes a new instance for each test, so this starts empty and index 0 is always the
     * single, index 1 the judge.
     */
    private val questionIds = ArrayList<Long>()

    @Before
    fun setUp() {
        TestUtil.resetDatabase()
        runBlocking {
            val dao = dao()
            val bank = dao.insertBank(QuestionBank(name = "题库"))
            subjectId = dao.insertSubject(Subject(name = "数学"))
            val chapter = dao.insertChapter(Chapter(subjectId = subjectId, name = "第一章"))
            questionIds += dao.insertQuestion(Question(bankId = bank, chapterId = chapter, type = "single", question = "1+1=?", options = "[\"A. 1\",\"B. 2\"]", answer = "B"))
            questionIds += dao.insertQuestion(Question(bankId = bank, chapterId = chapter, type = "judge", question = "2>1", options = "[\"正确\",\"错误\"]", answer = "正确"))
        }
    }

    /**
     * The larger at sorts first in the book.
     */
    private fun wrong(index: Int, answer: String, at: Long) = runBlocking { dao().upsertWrongRecord(questionIds[index], answer, at) }

    /** My -> wrong book card -> the subject in the picker. */
    private fun openWrongBook(): org.robolectric.android.controller.ActivityController<WrongBookActivity> {
        val my = openMy()
        my.findViewById<View>(R.id.card_wrong_book).performClick()
        // The picker's item 0 is the only subject stored, 数学.
        newDialog().listView.performItemClick(null, 0, 0)
        return followController(my, WrongBookActivity::class.java)
    }

    @Test
    fun listsTheSubjectsWrongQuestionsNewestFirst() {
        wrong(0, "A. 1", 1_700_000_000_000)
        // The judge is recorded later, so it heads the list although it was inserted second.
        wrong(1, "错误", 1_700_000_100_000)
        val book = openWrongBook().get()
        val rows = rows(book.binding.list, 2)
        val top = book.binding.list.getChildViewHolder(rows[0]) as app.ui.WrongQuestionViewHolder
        assertEquals("2>1", top.questionView.text.toString())
        assertEquals("第一章", top.chapterView.text.toString())
        assertEquals(book.getString(2131755156, "错误"), top.answerView.text.toString())
        // The start button carries the count, 2 here.
        assertEquals(book.getString(R.string.wrong_count, 2), book.binding.btnStartPractice.text.toString())
        assertTrue(book.binding.btnStartPractice.isEnabled)
        assertEquals(View.GONE, book.binding.emptyState.visibility)
    }

    @Test
    fun noWrongQuestionsShowsTheEmptyStateAndDisablesStart() {
        val book = openWrongBook().get()
        TestUtil.waitUntil { book.binding.emptyState.visibility == View.VISIBLE }
        assertFalse(book.binding.btnStartPractice.isEnabled)
        book.binding.btnStartPractice.isEnabled = true // the list is empty: no practice starts
        book.binding.btnStartPractice.performClick()
        // Forcing the button on shows that the click itself checks for an empty list.
        assertNull(shadowOf(book).nextStartedActivity)
    }

    @Test
    fun practisingARightAnswerTakesTheQuestionOut() {
        wrong(0, "A. 1", 1_700_000_100_000)
        // Here the single is newer, so practice opens on 1+1=?.
        wrong(1, "错误", 1_700_000_000_000)
        val controller = openWrongBook()
        val book = controller.get()
        rows(book.binding.list, 2)
        book.binding.btnStartPractice.performClick()
        // peek leaves the intent in place for follow to take.
        val intent = shadowOf(book).peekNextStartedActivity()
        assertEquals(subjectId, intent.getLongExtra("wrong_subject_id", -1))
        assertEquals(0, intent.getIntExtra("mode", -1))
        assertEquals("数学 · " + book.getString(2131755377), intent.getStringExtra("chapter_name"))
        val practice = follow(book, PracticeActivity::class.java)
        // Both conditions are needed: the questions may load before the first one is shown.
        TestUtil.waitUntil { practice.questions.size == 2 && practice.binding.questionText.text.toString() == "1+1=?" }
        val group = practice.binding.optionContainer.getChildAt(0) as RadioGroup
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text.toString() == "B. 2" }.isChecked = true
        // B. 2 matches the stored answer B.
        practice.binding.btnSubmit.performClick()
        // The record is removed in the background, so the database is polled.
        TestUtil.waitUntil { runBlocking { dao().findWrongRecord(questionIds[0]) } == null }
        // After the resume the book reloads and shows one wrong question.
        controller.pause().resume() // back on the wrong book
        TestUtil.waitUntil { book.wrongQuestions.size == 1 }
        assertEquals(book.getString(R.string.wrong_count, 1), book.binding.btnStartPractice.text.toString())
    }
}
