/*
 * Runs the DAO on the real Room database, reset in setUp, which also stores the subject and first
 * chapter every test builds on. question builds a single-choice question in that chapter with
 * bankId 99, valid unless told otherwise. The tests check that a bank and its questions, and an
 * exam record and its answers, are stored together; that a question has at most one wrong record;
 * that subject counts follow; and that deleting a subject or clearing all data removes dependent
 * rows.
 */
package com.tormetia.app.data

import com.tormetia.app.TestUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAO's transactions and the rules the screens rest on, on the real Room database. */
@RunWith(RobolectricTestRunner::class)
class QuestionDaoTest {
    private lateinit var dao: QuestionDao
    private var subjectId = 0L
    private var chapterId = 0L

    @Before
    fun setUp() = runBlocking {
        TestUtil.resetDatabase()
        dao = TestUtil.dao()
        subjectId = dao.insertSubject(Subject(name = "数学"))
        chapterId = dao.insertChapter(Chapter(subjectId = subjectId, name = "第一章"))
    }

    /**
     * bankId 99 is replaced: insertBankWithQuestions gives each question the new bank's id, as the
     * first test asserts.
     */
    private fun question(text: String, chapter: Long = chapterId, valid: Boolean = true) =
        Question(bankId = 99, chapterId = chapter, type = "single", question = text, options = "[\"A\",\"B\"]", answer = "A", isValid = valid)

    @Test
    fun bankAndQuestionsAreStoredTogetherOrNotAtAll() = runBlocking {
        val bankId = dao.insertBankWithQuestions(QuestionBank(name = "题库"), listOf(question("q1"), question("q2", valid = false)))
        assertEquals(listOf(bankId, bankId), dao.getQuestionsByBank(bankId).map { it.bankId })
        assertEquals(2, dao.countQuestions(bankId))
        // q2 is stored but invalid, so only q1 is returned.
        assertEquals(listOf("q1"), dao.getValidQuestionsBySubject(subjectId).map { it.question })
        dao.insertChapter(Chapter(subjectId = subjectId, name = "第二章"))
        // valid questions only, and a chapter without questions is kept
        assertEquals(mapOf("第一章" to 1, "第二章" to 0), dao.getChaptersWithCounts(subjectId).associate { it.name to it.questionCount })

        // a question in a chapter that does not exist: the whole bank is rolled back
        val failed = runCatching { dao.insertBankWithQuestions(QuestionBank(name = "坏"), listOf(question("q3"), question("q4", chapter = 12345))) }
        assertTrue(failed.isFailure)
        // Only 题库 remains: the bank row of the failed insert is rolled back along with q3.
        assertEquals(listOf("题库"), dao.getAllBanks().map { it.name })
    }

    @Test
    fun examRecordIsSavedWithItsAnswers() = runBlocking {
        // Built with orderIndex 1 then 0, yet read back as t0, t1, so getExamAnswers returns them
        // by orderIndex.
        val answers = listOf(1, 0).map { i ->
            ExamAnswer(orderIndex = i, type = "judge", question = "t$i", options = "[]", answer = "正确", analysis = null, userAnswer = "错误", isCorrect = false)
        }
        val id = dao.insertExamWithAnswers(ExamRecord(title = "模拟考试", totalCount = 2, correctCount = 0), answers)
        // Each answer's recordId is set to the new record's id.
        assertEquals(listOf("t0" to id, "t1" to id), dao.getExamAnswers(id).map { it.question to it.recordId })
        assertEquals(2, dao.getExamRecordById(id)!!.totalCount)
    }

    @Test
    fun oneWrongRecordPerQuestionAndCountsAndCascade() = runBlocking {
        val bankId = dao.insertBankWithQuestions(QuestionBank(name = "题库"), listOf(question("q1"), question("q2")))
        val qId = dao.getQuestionsByBank(bankId).first().id
        dao.upsertWrongRecord(qId, "B", 1000)
        dao.upsertWrongRecord(qId, "C", 2000)
        val wrong = dao.getWrongQuestionsBySubject(subjectId)
        // The second call replaces the first: one row with C at 2000.
        assertEquals(listOf(Triple(qId, "C", 2000L)), wrong.map { Triple(it.id, it.wrongAnswer, it.wrongAt) })
        assertEquals("第一章", wrong[0].chapterName)

        val counts = dao.getAllSubjectsWithCounts().single()
        // One chapter, two questions and one wrong record for the subject.
        assertEquals(listOf(1, 2, 1), listOf(counts.chapterCount, counts.questionCount, counts.wrongCount))

        dao.deleteWrongByQuestion(qId)
        assertEquals(0, dao.getAllSubjectsWithCounts().single().wrongCount)
        // A fresh record, so the cascade below has a wrong record to remove.
        dao.upsertWrongRecord(qId, "D", 3000)

        // deleting the subject takes its chapters, questions and wrong records with it
        dao.deleteSubject(subjectId)
        assertTrue(dao.getAllSubjectsWithCounts().isEmpty())
        assertTrue(dao.getChaptersBySubject(subjectId).isEmpty())
        assertTrue(dao.getQuestionsByBank(bankId).isEmpty())
        assertEquals(null, dao.findWrongRecord(qId))
    }

    @Test
    fun clearAllDataEmptiesEveryTable() = runBlocking {
        val bankId = dao.insertBankWithQuestions(QuestionBank(name = "题库"), listOf(question("q1")))
        val qId = dao.getQuestionsByBank(bankId).single().id
        dao.upsertWrongRecord(qId, "B", 1000)
        val examId = dao.insertExamWithAnswers(ExamRecord(title = "考试", totalCount = 1, correctCount = 0),
            listOf(ExamAnswer(orderIndex = 0, type = "single", question = "q1", options = "[]", answer = "A", analysis = null, userAnswer = "B", isCorrect = false)))
        dao.clearAllData()
        assertTrue(dao.getAllSubjectsWithCounts().isEmpty() && dao.getChaptersBySubject(subjectId).isEmpty())
        assertTrue(dao.getAllBanks().isEmpty() && dao.getQuestionsByBank(bankId).isEmpty() && dao.findWrongRecord(qId) == null)
        // Exam answers are gone too, not only the record.
        assertTrue(dao.getExamRecords().isEmpty() && dao.getExamAnswers(examId).isEmpty())
    }
}
