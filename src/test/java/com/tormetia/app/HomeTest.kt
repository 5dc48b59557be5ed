/*
 * Robolectric tests for the home screen (MainActivity) and the My screen (MyActivity), built on
 * seedSubject, which writes subjects, chapters, questions and wrong records directly through
 * QuestionDao. Home lists each subject with its chapter, question and wrong counts, adds subjects
 * from a FAB dialog, deletes them after confirming, and opens SubjectActivity on a tap. Bottom
 * navigation moves between the two screens, finishing the one it leaves. My's cards open subject
 * pickers or screens; each started intent is then used to build its target to check it does not
 * finish at once.
 */
package com.tormetia.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tormetia.app.TestUtil.enter
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.row
import com.tormetia.app.TestUtil.waitForToast
import com.tormetia.app.data.Chapter
import com.tormetia.app.data.Question
import com.tormetia.app.data.QuestionBank
import com.tormetia.app.data.QuestionDao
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A subject with its chapters, each a list of (type, valid) questions; the first [wrong] questions get a wrong record. */
internal fun QuestionDao.seedSubject(name: String, chapters: Map<String, List<Pair<String, Boolean>>>, wrong: Int = 0): Long = runBlocking {
    // One bank is shared by every chapter of the subject, and each question points at both the
    // bank and its chapter.
    val subjectId = insertSubject(Subject(name = name))
    val bankId = insertBank(QuestionBank(name = name))
    var wrongLeft = wrong
    // mapOf keeps insertion order, so chapters, and the questions that receive wrong records,
    // follow the order in which the map was written.
    chapters.forEach { (chapter, questions) ->
        val chapterId = insertChapter(Chapter(subjectId = subjectId, name = chapter))
        questions.forEachIndexed { i, (type, valid) ->
            val id = insertQuestion(Question(bankId = bankId, chapterId = chapterId, type = type, question = "$chapter ${type}题${i + 1}",
                options = "[\"A. 甲\",\"B. 乙\"]", answer = "A", isValid = valid))
            // The postfix decrement compares the old value. With wrong = 1, only the first
            // question overall gets a record; wrongLeft then goes to 0, -1 and so on, never
            // passing the check again.
            if (wrongLeft-- > 0) upsertWrongRecord(id, "B", 1L)
        }
    }
    // Returns the subject id, which the tests compare with the "subject_id" extra.
    subjectId
}

/** Home (MainActivity) and My (MyActivity): subjects, bottom navigation and the My cards, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var dao: QuestionDao

    @Before
    fun setUp() {
        TestUtil.resetDatabase()
        dao = TestUtil.dao()
    }

    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.list(): RecyclerView = findViewById(R.id.rv_subjects)

    /**
     * Polls the adapter's item count, because the list is filled asynchronously.
     */
    private fun MainActivity.waitForRows(n: Int) = TestUtil.waitUntil { list().adapter!!.itemCount == n }

    @Test
    fun listsSubjectsWithTheirCountsOrTheEmptyText() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val empty = main.findViewById<TextView>(R.id.tv_empty)
        TestUtil.waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(0, main.list().adapter!!.itemCount)

        // 数学 gets 2 chapters with 3 questions, one of them invalid, and 1 wrong record. The
        // expected "3 题" shows invalid questions are counted.
        dao.seedSubject("数学", mapOf("函数" to listOf("single" to true, "judge" to true), "数列" to listOf("single" to false)), wrong = 1)
        dao.seedSubject("语文", mapOf("古文" to listOf("essay" to true)))
        // Pausing and resuming makes the list load again, picking up subjects added after the
        // screen started.
        controller.pause().resume()
        main.waitForRows(2)
        assertEquals(View.GONE, empty.visibility)
        val row = row(main.list(), 0)
        assertEquals("数学", row.findViewById<TextView>(R.id.tv_subject_name).text.toString())
        assertEquals("2 章节 · 3 题 · 错题 1", row.findViewById<TextView>(R.id.tv_subject_counts).text.toString())
        assertEquals("1 章节 · 1 题 · 错题 0", row(main.list(), 1).findViewById<TextView>(R.id.tv_subject_counts).text.toString())
    }

    @Test
    fun addsASubjectThroughTheFabDialog() {
        val main = startMain()
        main.findViewById<View>(R.id.fab_add_subject).performClick()
        // The entered name is trimmed before saving, so "  英语 " is stored as "英语".
        enter(newDialog(), "  英语 ")
        main.waitForRows(1)
        assertEquals("英语", row(main.list(), 0).findViewById<TextView>(R.id.tv_subject_name).text.toString())
        assertEquals("英语", runBlocking { dao.getAllSubjectsWithCounts() }.single().name)
    }

    @Test
    fun addingRefusesAnEmptyOrExistingSubjectName() {
        dao.seedSubject("数学", emptyMap())
        val main = startMain()
        main.waitForRows(1)
        main.findViewById<View>(R.id.fab_add_subject).performClick()
        val first = newDialog()
        // A blank name is refused with a toast and nothing is saved.
        enter(first, "   ")
        assertEquals(main.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.fab_add_subject).performClick()
        // The earlier dialog is passed in so that newDialog finds the second one. A duplicate name
        // fails through the unique subject name and is reported inside error_create_subject.
        enter(newDialog(first), "数学")
        val refused = main.getString(R.string.error_create_subject, main.getString(R.string.subject_exists))
        waitForToast(refused)
        assertEquals(1, runBlocking { dao.getAllSubjectsWithCounts() }.size)
    }

    @Test
    fun deletesASubjectWithItsChaptersAfterConfirming() {
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true)))
        val main = startMain()
        main.waitForRows(1)
        row(main.list(), 0).findViewById<View>(R.id.btn_delete_subject).performClick()
        val confirm = newDialog()
        assertEquals(main.getString(R.string.delete_subject_message), confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After confirming, the subject's chapters are gone too and the empty text returns.
        pressOk(confirm)
        main.waitForRows(0)
        assertTrue(runBlocking { dao.getChaptersBySubject(id) }.isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun aRowTapOpensTheSubjectScreen() {
        val id = dao.seedSubject("数学", emptyMap())
        val main = startMain()
        main.waitForRows(1)
        row(main.list(), 0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SubjectActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getLongExtra("subject_id", -1))
        // The intent is enough to open the subject screen: it stays open and shows the subject
        // name as its title.
        val subject = Robolectric.buildActivity(SubjectActivity::class.java, intent).setup().get()
        assertFalse(subject.isFinishing)
        assertEquals("数学", subject.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun bottomNavigationSwitchesBetweenHomeAndMy() {
        val main = startMain()
        // Choosing My starts MyActivity and finishes home; choosing home from My does the reverse.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_my
        val toMy = shadowOf(main).nextStartedActivity
        assertEquals(MyActivity::class.java.name, toMy.component!!.className)
        assertTrue(main.isFinishing)

        val my = Robolectric.buildActivity(MyActivity::class.java, toMy).setup().get()
        val nav = my.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(R.id.nav_my, nav.selectedItemId)
        nav.selectedItemId = R.id.nav_home
        assertEquals(MainActivity::class.java.name, shadowOf(my).nextStartedActivity.component!!.className)
        assertTrue(my.isFinishing)
    }

    @Test
    fun theMyCardsOpenTheirScreens() {
        val math = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true, "single" to true)), wrong = 1)
        dao.seedSubject("语文", mapOf("古文" to listOf("judge" to true)))
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()

        // question management: every subject with its question count
        my.findViewById<View>(R.id.card_question_manage).performClick()
        val picker = newDialog()
        // Each subject is listed with its question count. Picking the first opens question
        // management for that subject.
        assertEquals(listOf("数学（2 题）", "语文（1 题）"), (0 until picker.listView.count).map { picker.listView.adapter.getItem(it).toString() })
        picker.listView.performItemClick(null, 0, 0)
        val manage = shadowOf(my).nextStartedActivity
        assertEquals(QuestionManageActivity::class.java.name, manage.component!!.className)
        assertEquals(math, manage.getLongExtra("subject_id", -1))

        // wrong book: only the subjects that have wrong questions
        my.findViewById<View>(R.id.card_wrong_book).performClick()
        val wrong = newDialog(picker)
        // The wrong-book picker lists only subjects with wrong records, so 语文 with none is left
        // out.
        assertEquals(listOf("数学（错题 1）"), (0 until wrong.listView.count).map { wrong.listView.adapter.getItem(it).toString() })
        wrong.listView.performItemClick(null, 0, 0)
        val wrongBook = shadowOf(my).nextStartedActivity
        assertEquals(WrongBookActivity::class.java.name, wrongBook.component!!.className)
        assertEquals(math, wrongBook.getLongExtra("subject_id", -1))

        val others = listOf(R.id.card_exam_history to ExamHistoryActivity::class.java, R.id.card_cloud to CloudUploadActivity::class.java,
            R.id.card_import_export to ImportExportActivity::class.java).map { (card, screen) ->
            my.findViewById<View>(card).performClick()
            shadowOf(my).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }
        }
        // each screen opens with the intent the card sent
        for (intent in listOf(manage, wrongBook) + others) {
            // The cast is unchecked because Class.forName returns Class<*>.
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            assertFalse(screen.simpleName, Robolectric.buildActivity(screen, intent).setup().get().isFinishing)
        }
    }

    @Test
    fun thePickersRefuseWhenThereAreNoSubjects() {
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        my.findViewById<View>(R.id.card_question_manage).performClick()
        waitForToast(my.getString(R.string.toast_no_subjects))
        // With no subjects, the card only toasts: no picker dialog and no started activity.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(my).nextStartedActivity)
    }
}
