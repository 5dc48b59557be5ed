/*
 * Robolectric tests open QuestionManageActivity for one subject by intent, and
 * EditQuestionActivity from the intent that the list starts. seed() inserts a subject with two
 * chapters, one bank and three questions: a single and an invalid judge question in chapter one,
 * and a multiple question in chapter two. List checks therefore compare question texts in that
 * order. texts() reads the question text from each bound row, and the edit tests confirm each
 * change in the database.
 */
package com.tormetia.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.toast
import com.tormetia.app.data.Chapter
import com.tormetia.app.data.Question
import com.tormetia.app.data.QuestionBank
import com.tormetia.app.data.Subject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Question management and editing, reached from My -> question management card -> a subject. */
@RunWith(RobolectricTestRunner::class)
class QuestionManageTest {
    /**
     * Set in seed(). chapter2 lets editsAndSaves check the chapter the edited question was moved
     * to.
     */
    private var subjectId = 0L
    private var chapter2 = 0L

    @Before
    fun seed() {
        TestUtil.resetDatabase()
        runBlocking {
            subjectId = dao().insertSubject(Subject(name = "数学"))
            val c1 = dao().insertChapter(Chapter(subjectId = subjectId, name = "第一章"))
            chapter2 = dao().insertChapter(Chapter(subjectId = subjectId, name = "第二章"))
            val bank = dao().insertBank(QuestionBank(name = "数学"))
            dao().insertQuestion(Question(bankId = bank, chapterId = c1, type = "single", question = "1+1=?", options = """["A. 1","B. 2"]""", answer = "B"))
            // This invalid flag is what the invalid mark and the validity filter tests rely on.
            dao().insertQuestion(Question(bankId = bank, chapterId = c1, type = "judge", question = "地球是圆的", options = """["正确","错误"]""", answer = "正确", isValid = false))
            dao().insertQuestion(Question(bankId = bank, chapterId = chapter2, type = "multiple", question = "质数有", options = """["A. 2","B. 3","C. 4"]""", answer = "A,B"))
        }
    }

    /**
     * Returns the controller rather than the activity, so editsAndSaves can pause and resume the
     * list to make it reload.
     */
    private fun openManage(): ActivityController<QuestionManageActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), QuestionManageActivity::class.java)
            .putExtra("subject_id", subjectId).putExtra("subject_name", "数学")
        val c = Robolectric.buildActivity(QuestionManageActivity::class.java, intent).setup()
        TestUtil.waitUntil { texts(c.get()).size == 3 }
        return c
    }

    private fun list(a: Activity) = a.findViewById<RecyclerView>(2131231168)
    private fun row(a: Activity, i: Int) = TestUtil.row(list(a), i)
    /**
     * Only positions that have a bound view holder are read, so a size of 3 means all three rows
     * are on screen. A missing adapter counts as zero items.
     */
    private fun texts(a: Activity): List<String> {
        val l = list(a)
        return (0 until (l.adapter?.itemCount ?: 0)).mapNotNull {
            l.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(2131231309)?.text?.toString()
        }
    }
    /**
     * performClick() returns true only when a click listener is set, so the assertion also catches
     * a button with no handler.
     */
    private fun click(a: Activity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())

    @Test
    fun listsSubjectQuestions() {
        // the path My -> question management card -> subject is walked by HomeTest.h6; this is the intent it sends
        val q = openManage().get()
        assertEquals(listOf("1+1=?", "地球是圆的", "质数有"), texts(q))
        assertEquals("第二章", row(q, 2).findViewById<TextView>(2131231287).text.toString())
        assertEquals(q.getString(2131755381), row(q, 0).findViewById<TextView>(2131231321).text.toString())
        // the invalid mark shows on the invalid question only
        assertEquals(View.VISIBLE, row(q, 1).findViewById<View>(2131231303).visibility)
        assertEquals(View.GONE, row(q, 0).findViewById<View>(2131231303).visibility)
    }

    @Test
    fun filtersByChapterAndValidity() {
        val q = openManage().get()
        // Index 0 of each spinner shows everything. For chapters 1 and 2 follow the seeded order,
        // and for validity 1 is valid and 2 is invalid.
        q.findViewById<Spinner>(2131231211).setSelection(2) // 第二章
        TestUtil.waitUntil { texts(q) == listOf("质数有") }
        q.findViewById<Spinner>(2131231211).setSelection(0) // all chapters
        q.findViewById<Spinner>(2131231212).setSelection(2) // invalid only
        TestUtil.waitUntil { texts(q) == listOf("地球是圆的") }
        q.findViewById<Spinner>(2131231212).setSelection(1) // valid only
        TestUtil.waitUntil { texts(q) == listOf("1+1=?", "质数有") }
    }

    @Test
    fun selectsAndMarksInvalid() {
        val q = openManage().get()
        assertTrue(shadowOf(q).clickMenuItem(2131230778)) // enter selection mode
        click(q, 2131230836) // mark invalid with nothing selected
        assertEquals(q.getString(2131755273), toast())
        row(q, 0).performClick()
        row(q, 2).performClick()
        // The toolbar title shows the number of selected questions.
        assertEquals(q.getString(2131755357, 2), q.findViewById<Toolbar>(2131231273).title.toString())
        click(q, 2131230836)
        // The test waits for selection mode to end and for every question to become invalid; the
        // judge question already was.
        TestUtil.waitUntil { !q.selectionMode && q.questions.none { it.isValid } }
        assertEquals(q.getString(R.string.questions_marked_invalid, 2), toast())
        // a long press enters selection mode with the row selected; back leaves selection mode first
        row(q, 1).performLongClick()
        // A long press outside selection mode selects just that row.
        assertEquals(setOf(q.questions[1].id), q.selectedIds)
        q.onBackPressedDispatcher.onBackPressed()
        assertFalse(q.selectionMode)
        assertFalse(q.isFinishing)
        q.onBackPressedDispatcher.onBackPressed()
        assertTrue(q.isFinishing)
    }

    @Test
    fun deletesSelectedAndOne() {
        val q = openManage().get()
        row(q, 0).performLongClick()
        // Select-all toggles, so the second press clears the selection and only row 0 is chosen
        // next.
        click(q, 2131230846) // select all
        click(q, 2131230846) // again: none
        row(q, 0).performClick()
        click(q, 2131230829) // delete selected
        pressOk(newDialog())
        TestUtil.waitUntil { texts(q) == listOf("地球是圆的", "质数有") }
        assertEquals(q.getString(R.string.questions_deleted, 1), toast())
        // After "1+1=?" is deleted the rows shift, so row 1 is now "质数有", and it is removed with
        // its own button after a confirmation.
        row(q, 1).findViewById<View>(2131230828).performClick() // the row's delete button
        pressOk(newDialog())
        TestUtil.waitUntil { texts(q) == listOf("地球是圆的") }
        assertEquals(q.getString(R.string.deleted), toast())
        assertEquals(1, runBlocking { dao().getSubjectQuestions(subjectId) }.size)
    }

    /**
     * Outside selection mode a row click starts the editor with question_id. The test builds the
     * editor itself from that captured intent.
     */
    private fun openEdit(q: QuestionManageActivity, i: Int): EditQuestionActivity {
        row(q, i).performClick()
        val sent = shadowOf(q).nextStartedActivity
        assertEquals(q.questions[i].id, sent.getLongExtra("question_id", -1))
        val e = Robolectric.buildActivity(EditQuestionActivity::class.java, sent).setup().get()
        TestUtil.waitUntil { e.question != null }
        return e
    }
    private fun options(e: Activity) = e.findViewById<LinearLayout>(2131231025)
    private fun option(e: Activity, i: Int) = options(e).getChildAt(i)

    @Test
    fun editsAndSaves() {
        val qc = openManage()
        val e = openEdit(qc.get(), 0)
        // Question 0 is single with answer B, so option row 1 is checked.
        assertEquals("1+1=?", e.findViewById<EditText>(2131230952).text.toString())
        assertEquals(2, options(e).childCount)
        assertTrue(option(e, 1).findViewById<CheckBox>(2131230865).isChecked)
        e.findViewById<EditText>(2131230952).setText("1+2=?")
        e.findViewById<Spinner>(2131231210).setSelection(1) // 第二章
        click(e, 2131230824) // add an option row
        option(e, 2).findViewById<EditText>(2131230951).setText("C. 3")
        option(e, 2).findViewById<CheckBox>(2131230865).isChecked = true
        option(e, 1).findViewById<CheckBox>(2131230865).isChecked = false
        e.findViewById<EditText>(2131230943).setText("1 加 2 得 3")
        click(e, 2131230845) // save
        TestUtil.waitUntil { e.isFinishing }
        assertEquals(e.getString(R.string.edit_save_done), toast())
        val saved = runBlocking { dao().getQuestionById(qc.get().questions[0].id) }!!
        // The answer is rebuilt from the checked rows (only the third, so "C"), and the options
        // JSON keeps all three texts.
        assertEquals(listOf("1+2=?", "C", chapter2, "1 加 2 得 3"), listOf(saved.question, saved.answer, saved.chapterId, saved.analysis))
        assertEquals("""["A. 1","B. 2","C. 3"]""", saved.options)
        // Pausing and resuming the list makes it reload and show the edited text.
        qc.pause().resume() // back on the list
        TestUtil.waitUntil { texts(qc.get()).contains("1+2=?") }
    }

    @Test
    fun editChecksItsInput() {
        val e = openEdit(openManage().get(), 2)
        assertEquals(3, options(e).childCount)
        // rows can be removed down to two, no further
        option(e, 2).findViewById<View>(2131230841).performClick()
        option(e, 1).findViewById<View>(2131230841).performClick()
        assertEquals(2, options(e).childCount)
        assertEquals(e.getString(2131755265), toast())
        // no answer chosen
        for (i in 0..1) option(e, i).findViewById<CheckBox>(2131230865).isChecked = false
        click(e, 2131230845)
        assertEquals(e.getString(R.string.toast_multiple_correct_min), toast())
        // empty question text
        e.findViewById<EditText>(2131230952).setText(" ")
        click(e, 2131230845)
        assertEquals(e.getString(R.string.toast_input_content), toast())
        assertFalse(e.isFinishing)
    }
}
