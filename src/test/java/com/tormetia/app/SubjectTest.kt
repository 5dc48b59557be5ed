/*
 * Robolectric tests that open SubjectActivity with the same extras the home screen sends, on a
 * database reset before each test and seeded through the DAO, then drive its views and check both
 * the screen and the stored rows. Chapters load in the background, so every check first polls
 * through TestUtil.waitUntil, which idles the main looper until a condition holds or 10 s pass.
 * open, list, waitForRows and rowText read the chapter list, and practice starts the
 * PracticeActivity intent the subject screen recorded. Dialogs and toasts are read through
 * Robolectric shadows.
 */
package com.tormetia.app

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormetia.app.TestUtil.enter
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.row
import com.tormetia.app.TestUtil.waitForToast
import com.tormetia.app.data.QuestionDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The subject screen (SubjectActivity): chapters, practice and mock exams, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class SubjectTest {

    private lateinit var dao: QuestionDao

    @Before
    fun setUp() {
        // The reset must come before TestUtil.dao(), which goes through AppDatabase.getInstance;
        // fetching the DAO first would hand back the previous test's database, which resetDatabase
        // then closes.
        TestUtil.resetDatabase()
        dao = TestUtil.dao()
    }

    /** The intent MainActivity sends on a row tap (that path is HomeTest's h4). */
    private fun open(subjectId: Long, name: String): SubjectActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SubjectActivity::class.java)
            .putExtra("subject_id", subjectId).putExtra("subject_name", name)
        // setup() runs the activity through create, start and resume, so the chapter load has
        // begun when this returns; callers wait for rows before reading them.
        return Robolectric.buildActivity(SubjectActivity::class.java, intent).setup().get()
    }

    private fun SubjectActivity.list(): RecyclerView = findViewById(R.id.rv_chapters)

    /**
     * Polls until the adapter reports exactly n items, and fails after 10 s if the count settles
     * anywhere else; n = 0 is used after a delete.
     */
    private fun SubjectActivity.waitForRows(n: Int) = TestUtil.waitUntil { list().adapter!!.itemCount == n }

    /**
     * row also waits until the view holder at that position is laid out, so a row just added is
     * not read before it exists.
     */
    private fun SubjectActivity.rowText(position: Int, id: Int) = row(list(), position).findViewById<TextView>(id).text.toString()

    /** Starts the practice screen with the intent the subject screen sent and waits for its questions. */
    private fun practice(intent: Intent): PracticeActivity {
        // A wrong target fails here by name rather than later as a missing view; the intent is
        // passed on unchanged, so PracticeActivity gets the same mode and ids.
        assertEquals(PracticeActivity::class.java.name, intent.component!!.className)
        val practice = Robolectric.buildActivity(PracticeActivity::class.java, intent).setup().get()
        // A practice that loads no questions times out here instead of returning an empty screen.
        TestUtil.waitUntil { practice.questions.isNotEmpty() }
        return practice
    }

    @Test
    fun listsChaptersWithTheirValidQuestionCounts() {
        // 函数 gets three questions, one invalid, and 数列 none; its row must read 2 题 because only
        // valid questions count, while the empty chapter is still listed with 0 题.
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true, "judge" to true, "single" to false), "数列" to emptyList()))
        val subject = open(id, "数学")
        subject.waitForRows(2)
        assertEquals("函数", subject.rowText(0, R.id.tv_chapter_name))
        assertEquals("2 题", subject.rowText(0, R.id.tv_chapter_count))
        assertEquals("0 题", subject.rowText(1, R.id.tv_chapter_count))
        assertEquals(View.GONE, subject.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun addsAChapterThroughTheFabDialog() {
        val id = dao.seedSubject("数学", emptyMap())
        val subject = open(id, "数学")
        // The empty state showing means the first load has finished, so the single row waited for
        // below comes from the add.
        TestUtil.waitUntil { subject.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        subject.findViewById<View>(R.id.fab_add_chapter).performClick()
        // The name is typed with spaces around it, yet both the row and the stored chapter read
        // 函数, so the name is trimmed before saving.
        enter(newDialog(), " 函数 ")
        subject.waitForRows(1)
        assertEquals("函数", subject.rowText(0, R.id.tv_chapter_name))
        assertEquals("函数", runBlocking { dao.getChaptersBySubject(id) }.single().name)
    }

    @Test
    fun addingRefusesAnEmptyOrExistingChapterName() {
        val id = dao.seedSubject("数学", mapOf("函数" to emptyList()))
        val other = dao.seedSubject("物理", mapOf("力学" to emptyList()))
        val subject = open(id, "数学")
        subject.waitForRows(1)
        subject.findViewById<View>(R.id.fab_add_chapter).performClick()
        val first = newDialog()
        enter(first, "")
        // An empty name is refused at once: the toast is read right after OK with no waiting.
        assertEquals(subject.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast())

        subject.findViewById<View>(R.id.fab_add_chapter).performClick()
        // Passing the refused dialog makes newDialog wait for a new one, since the old dialog may
        // still be the latest.
        val second = newDialog(first)
        enter(second, "函数")
        val refused = subject.getString(R.string.toast_db_error, subject.getString(R.string.chapter_exists))
        // The duplicate refusal arrives as toast_db_error wrapping chapter_exists only after the
        // background attempt, so it is polled for.
        waitForToast(refused)
        // a name is only taken within its own subject
        subject.findViewById<View>(R.id.fab_add_chapter).performClick()
        enter(newDialog(second), "力学")
        subject.waitForRows(2)
        // Both chapters are stored, older first, even though 力学 already exists under 物理.
        assertEquals(listOf("函数", "力学"), runBlocking { dao.getChaptersBySubject(id) }.map { it.name })
        // The other subject still holds only its own chapter.
        assertEquals(1, runBlocking { dao.getChaptersBySubject(other) }.size)
    }

    @Test
    fun deletesAChapterAfterConfirming() {
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true)))
        val subject = open(id, "数学")
        subject.waitForRows(1)
        row(subject.list(), 0).findViewById<View>(R.id.btn_delete_chapter).performClick()
        // The delete button only opens a confirmation; nothing is removed until OK is pressed.
        pressOk(newDialog())
        subject.waitForRows(0)
        assertTrue(runBlocking { dao.getChaptersBySubject(id) }.isEmpty())
        assertEquals(View.VISIBLE, subject.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun practisesAChaptersValidQuestions() {
        // Three questions, one invalid, so practice must load 2.
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true, "judge" to true, "single" to false)))
        val subject = open(id, "数学")
        subject.waitForRows(1)
        row(subject.list(), 0).findViewById<View>(R.id.btn_practice).performClick()
        val intent = shadowOf(subject).nextStartedActivity
        // Practice sends mode 0; the exam buttons below send 1.
        assertEquals(0, intent.getIntExtra("mode", -1))
        assertEquals("函数", intent.getStringExtra("chapter_name"))
        val practice = practice(intent)
        assertEquals(2, practice.questions.size)
        assertTrue(practice.questions.all { it.isValid })
        // The progress reads question 1 of 2, the valid count.
        assertEquals("第 1 / 2 题", practice.findViewById<TextView>(R.id.progress_text).text.toString())
        assertEquals(practice.questions[0].question, practice.findViewById<TextView>(R.id.question_text).text.toString())
    }

    @Test
    fun aChapterWithoutQuestionsIsNotOpened() {
        val id = dao.seedSubject("数学", mapOf("数列" to emptyList()))
        val subject = open(id, "数学")
        subject.waitForRows(1)
        row(subject.list(), 0).findViewById<View>(R.id.btn_practice).performClick()
        assertEquals(subject.getString(R.string.chapter_no_questions), ShadowToast.getTextOfLatestToast())
        // A chapter with no valid questions shows chapter_no_questions and sends no intent, so
        // nextStartedActivity is null.
        assertNull(shadowOf(subject).nextStartedActivity)
    }

    @Test
    fun sitsAMockExamOfAChapter() {
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("judge" to true, "single" to true, "multiple" to true)))
        val subject = open(id, "数学")
        subject.waitForRows(1)
        row(subject.list(), 0).findViewById<View>(R.id.btn_exam).performClick()
        val intent = shadowOf(subject).nextStartedActivity
        assertEquals(1, intent.getIntExtra("mode", -1))
        val practice = practice(intent)
        assertEquals(3, practice.questions.size)
        // exam_progress_format gets position 1, total 3 and a third value of 0 before anything is
        // answered.
        assertEquals(practice.getString(R.string.exam_progress_format, 1, 3, 0), practice.findViewById<TextView>(R.id.progress_text).text.toString())
    }

    @Test
    fun sitsAMockExamOfTheSubjectWithCountsPerType() {
        // 4 singles of which 1 invalid, 2 judges over two chapters; another subject's questions stay out
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true, "single" to true, "judge" to true),
            "数列" to listOf("single" to true, "single" to false, "judge" to true)))
        // A second subject whose single question must stay out of 数学's exam.
        dao.seedSubject("语文", mapOf("古文" to listOf("single" to true)))
        val subject = open(id, "数学")
        subject.waitForRows(2)
        shadowOf(subject).clickMenuItem(R.id.action_exam_by_type)
        val dialog = newDialog()
        dialog.findViewById<EditText>(R.id.et_count_single)!!.setText("5")
        dialog.findViewById<EditText>(R.id.et_count_judge)!!.setText("1")
        // Only the single and judge fields are set; multiple and essay are left as they are and
        // arrive as 0 in the intent.
        pressOk(dialog)
        val intent = shadowOf(subject).nextStartedActivity
        assertEquals(id, intent.getLongExtra("subject_exam_id", -1))
        assertEquals(1, intent.getIntExtra("mode", -1))
        // One exam_count_ extra per type; -1 would mean the extra is missing.
        assertEquals(listOf(5, 0, 1, 0), listOf("single", "multiple", "judge", "essay").map { intent.getIntExtra("exam_count_$it", -1) })
        val practice = practice(intent)
        // every valid single (3 of the 5 asked), one judge, nothing invalid or from another subject
        assertEquals(listOf("judge", "single", "single", "single"), practice.questions.map { it.type }.sorted())
        // isValid rules out the invalid single in 数列, and the text check rules out questions of
        // 语文's chapter 古文.
        assertTrue(practice.questions.all { it.isValid && !it.question.startsWith("古文") })
    }

    @Test
    fun aSubjectExamWithNoQuestionsAskedIsNotStarted() {
        val id = dao.seedSubject("数学", mapOf("函数" to listOf("single" to true)))
        val subject = open(id, "数学")
        shadowOf(subject).clickMenuItem(R.id.action_exam_by_type)
        val dialog = newDialog()
        dialog.findViewById<EditText>(R.id.et_count_single)!!.setText("0")
        // With singles set to 0 and the other fields untouched, nothing is asked: the
        // exam_count_zero toast shows at once and no intent is sent.
        pressOk(dialog)
        assertEquals(subject.getString(R.string.exam_count_zero), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(subject).nextStartedActivity)
    }
}
