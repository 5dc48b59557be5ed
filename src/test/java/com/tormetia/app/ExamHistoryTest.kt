/*
 * Robolectric tests for exam history. ExamHistoryActivity lists records newest first and supports
 * selection mode with mark-invalid, delete and select-all. ExamHistoryDetailActivity shows one
 * record's answers, and ClearedExamHistoryActivity lists invalid records and restores them.
 * Records are inserted straight through the DAO into a database reset before each test. Each test
 * then reads rows, toasts, started intents and the DAO's stored state.
 */
package com.tormetia.app

import android.view.View
import com.tormetia.app.TestUtil.dao
import com.tormetia.app.TestUtil.follow
import com.tormetia.app.TestUtil.newDialog
import com.tormetia.app.TestUtil.openFromMy
import com.tormetia.app.TestUtil.pressOk
import com.tormetia.app.TestUtil.rows
import com.tormetia.app.TestUtil.toast
import com.tormetia.app.data.ExamAnswer
import com.tormetia.app.data.ExamRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExamHistoryTest {

    @Before
    fun setUp() = TestUtil.resetDatabase()

    /**
     * Every helper record has 10 questions, so the score is correct out of 10. All records share
     * one createdAt unless at is given, which the tests use to fix the order.
     */
    private fun record(title: String, correct: Int, valid: Boolean = true, at: Long = 1_700_000_000_000) =
        runBlocking { dao().insertExamRecord(ExamRecord(title = title, totalCount = 10, correctCount = correct, createdAt = at, isValid = valid)) }

    private fun openHistory(): ExamHistoryActivity = openFromMy(R.id.card_exam_history, ExamHistoryActivity::class.java)

    @Test
    fun listsRecordsNewestFirstWithScoreAndInvalidMark() {
        record("第一章 模拟考试", 5, valid = false, at = 1_700_000_000_000)
        record("第二章 模拟考试", 8, at = 1_700_000_100_000)
        val history = openHistory()
        val rows = rows(history.binding.list, 2)
        val top = history.binding.list.getChildViewHolder(rows[0]) as app.ui.RecordViewHolder
        assertEquals("第二章 模拟考试", top.titleView.text.toString())
        // The string is formatted with correct count, total and percentage: 8 of 10 gives 80.0.
        assertEquals(history.getString(2131755117, 8, 10, 80.0), top.scoreView.text.toString())
        assertEquals(View.GONE, top.statusView.visibility)
        val invalid = history.binding.list.getChildViewHolder(rows[1]) as app.ui.RecordViewHolder
        assertEquals(View.VISIBLE, invalid.statusView.visibility)
        // An invalid row is drawn at 0.55 alpha and shows its status view.
        assertEquals(0.55f, rows[1].alpha)
        assertEquals(View.GONE, history.binding.emptyText.visibility)
    }

    @Test
    fun noRecordsShowsTheEmptyText() {
        val history = openHistory()
        TestUtil.waitUntil { history.binding.emptyText.visibility == View.VISIBLE }
        assertEquals(0, history.binding.list.adapter!!.itemCount)
    }

    @Test
    fun rowTapOpensTheRecordsAnswers() {
        val id = runBlocking {
            dao().insertExamWithAnswers(
                ExamRecord(title = "期中考试", totalCount = 2, correctCount = 1),
                listOf(
                    ExamAnswer(orderIndex = 0, type = "single", question = "1+1=?", options = "[\"A. 1\",\"B. 2\"]", answer = "B", analysis = "基础加法", userAnswer = "A. 1", isCorrect = false),
                    ExamAnswer(orderIndex = 1, type = "essay", question = "简述加法", options = "[]", answer = "合并数量", analysis = null, userAnswer = "求和", isCorrect = true),
                ),
            )
        }
        val history = openHistory()
        rows(history.binding.list, 1)[0].performClick()
        val intent = shadowOf(history).peekNextStartedActivity()
        // The tap starts the detail screen with the record's id as "record_id".
        assertEquals(id, intent.getLongExtra("record_id", -1))
        val detail = follow(history, ExamHistoryDetailActivity::class.java)
        TestUtil.waitUntil { detail.binding.answerList.childCount == 2 }
        assertEquals("期中考试", detail.binding.title.text.toString())
        // 1 of 2 correct gives 50.0.
        assertEquals(detail.getString(2131755117, 1, 2, 50.0), detail.binding.score.text.toString())
        val texts = allTexts(detail.binding.answerList)
        // Choice answers are numbered from orderIndex + 1 (0 gives "1."), showing the user's
        // answer and the analysis. The essay row uses the answer-and-reference labels instead.
        assertTrue(texts.toString(), texts.contains("1. 1+1=?") && texts.contains("你的作答：A. 1") && texts.contains("解析：基础加法"))
        assertTrue(texts.toString(), texts.contains("你的解答：求和") && texts.contains("参考答案：合并数量"))
    }

    @Test
    fun unknownRecordIdToastsAndCloses() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), ExamHistoryDetailActivity::class.java).putExtra("record_id", 99L)
        val detail = Robolectric.buildActivity(ExamHistoryDetailActivity::class.java, intent).setup().get()
        // An id with no record shows a toast and finishes the screen.
        TestUtil.waitUntil { detail.isFinishing }
        assertEquals(detail.getString(R.string.history_no_record), toast())
    }

    @Test
    fun selectMarkInvalidThenDeleteSelected() {
        val first = record("模拟一", 6)
        record("模拟二", 7, at = 1_700_000_100_000)
        val history = openHistory()
        val rows = rows(history.binding.list, 2)
        // Rows are newest first, so rows[1] is 模拟一, the record held in first. A long press enters
        // selection mode with one item.
        assertTrue(rows[1].performLongClick())
        assertTrue(history.selectionMode)
        assertEquals(View.VISIBLE, history.binding.selectionBar.visibility)
        assertEquals(history.getString(2131755356, 1), history.binding.toolbar.title.toString())
        history.binding.thirdButton.performClick() // mark invalid
        TestUtil.waitUntil { !history.selectionMode }
        assertFalse(runBlocking { dao().getExamRecordById(first) }!!.isValid)
        assertEquals(history.getString(R.string.exam_history_unmarked, 1), toast())

        // Selection mode was left after marking, so a new long press is needed before select-all.
        history.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        history.binding.fifthButton.performClick() // select all
        assertEquals(2, history.selectedIds.size)
        history.binding.secondaryButton.performClick() // delete, after confirming
        // Deletion happens only after the confirm dialog's OK. Both records then leave the
        // database.
        pressOk(newDialog())
        TestUtil.waitUntil { history.binding.emptyText.visibility == View.VISIBLE }
        assertTrue(runBlocking { dao().getExamRecords() }.isEmpty())
        assertEquals(history.getString(R.string.exam_history_deleted, 2), toast())
    }

    @Test
    fun selectionRules() {
        record("模拟一", 6)
        record("模拟二", 7, at = 1_700_000_100_000)
        val history = openHistory()
        val rows = rows(history.binding.list, 2)
        // Enters selection mode from the menu with nothing selected. The action on fourthButton
        // then only toasts, and the one on secondaryButton shows no dialog.
        shadowOf(history).clickMenuItem(2131230778) // select from the menu: nothing selected yet
        assertTrue(history.selectionMode)
        history.binding.fourthButton.performClick()
        assertEquals(history.getString(2131755273), toast())
        history.binding.secondaryButton.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Two taps on the same row cancel out, leaving only the second row selected.
        rows[0].performClick() // a tap toggles
        rows[0].performClick()
        rows[1].performClick()
        assertEquals(setOf(history.items[1].id), history.selectedIds)
        history.binding.fifthButton.performClick()
        // When every row is already selected, select-all clears the selection.
        history.binding.fifthButton.performClick() // all selected: select-all clears
        assertTrue(history.selectedIds.isEmpty())
        // The first back press only leaves selection mode. The second one finishes the screen.
        history.onBackPressedDispatcher.onBackPressed() // back leaves selection first
        assertFalse(history.selectionMode)
        assertFalse(history.isFinishing)
        history.onBackPressedDispatcher.onBackPressed()
        assertTrue(history.isFinishing)
    }

    @Test
    fun clearedRecordsListedOpenedAndRestored() {
        val cleared = record("已清除的考试", 3, valid = false)
        record("有效的考试", 9)
        val history = openHistory()
        // Waits for both records, valid and invalid, to be listed before using the menu.
        rows(history.binding.list, 2)
        val item = history.binding.toolbar.menu.findItem(R.id.action_cleared_history)
        assertNotNull(item)
        history.binding.toolbar.menu.performIdentifierAction(R.id.action_cleared_history, 0)
        val page = follow(history, ClearedExamHistoryActivity::class.java)
        // The cleared page lists only the invalid record.
        val row = rows(page.binding.list, 1)[0]
        row.performClick()
        assertEquals(cleared, shadowOf(page).nextStartedActivity.getLongExtra("record_id", -1))
        // A long press asks for confirmation. OK sets the record valid again, so the cleared list
        // empties.
        assertTrue(row.performLongClick())
        pressOk(newDialog())
        TestUtil.waitUntil { page.binding.emptyView.visibility == View.VISIBLE }
        assertTrue(runBlocking { dao().getExamRecordById(cleared) }!!.isValid)
        assertEquals(page.getString(R.string.exam_record_restored), toast())
    }

    /**
     * Collects the text of every TextView, Buttons included, in depth-first child order.
     */
    private fun allTexts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
