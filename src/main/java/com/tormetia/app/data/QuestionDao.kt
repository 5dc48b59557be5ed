/*
 * Room data-access interface for a practice database of subjects, chapters, questions, question
 * banks, exam records with their answers, and wrong-answer records. Most members are single
 * generated SQL statements, while a few default methods marked @Transaction combine them so that
 * several writes succeed or fail together. Exam records are hidden by setting isCleared instead of
 * being deleted, and a separate pair of methods removes rows for good. The composite inserts write
 * the parent row first and then stamp its generated id onto each child before inserting the
 * children.
 */
package com.tormetia.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface QuestionDao {

    // ---- Subjects ----
    @Query("SELECT * FROM subjects ORDER BY id")
    suspend fun getAllSubjectsWithCounts(): List<SubjectWithCounts>

    @Query("SELECT * FROM subjects WHERE id = :id")
    suspend fun getSubjectById(id: Long): Subject?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSubject(subject: Subject): Long

    @Query("DELETE FROM subjects")
    suspend fun clearSubjects()

    @Query("DELETE FROM subjects WHERE id = :id")
    suspend fun deleteSubject(id: Long)

    /**
     * LIMIT 1 returns one row if several subjects share the name, or null if none does.
     */
    @Query("SELECT * FROM subjects WHERE name = :name LIMIT 1")
    suspend fun findSubjectByName(name: String): Subject?

    // ---- Chapters ----
    @Query("SELECT * FROM chapters WHERE subjectId = :subjectId")
    suspend fun getChaptersBySubject(subjectId: Long): List<Chapter>

    /**
     * Matches on both subject and name, so the same chapter name can exist under different
     * subjects; returns null when there is no match.
     */
    @Query("SELECT * FROM chapters WHERE subjectId = :subjectId AND name = :name LIMIT 1")
    suspend fun findChapter(subjectId: Long, name: String): Chapter?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertChapter(chapter: Chapter): Long

    @Query("DELETE FROM chapters")
    suspend fun clearChapters()

    @Query("DELETE FROM chapters WHERE id = :id")
    suspend fun deleteChapter(id: Long)

    /** Lightweight chapter projection (avoids loading heavy fields) */
    @Query("""
        SELECT c.id AS id, c.subjectId AS subjectId, c.name AS name,
               COUNT(CASE WHEN q.isValid = 1 THEN 1 END) AS validCount
        FROM chapters c
        LEFT JOIN questions q ON q.chapterId = c.id
        WHERE c.subjectId = :subjectId
        GROUP BY c.id
    """)
    /**
     * The LEFT JOIN keeps chapters that have no questions, and the CASE gives NULL for invalid
     * rows, which COUNT skips. For example, a chapter with three questions, one of them invalid,
     * gets validCount 2, and an empty chapter gets 0.
     */
    suspend fun getChaptersWithCounts(subjectId: Long): List<com.tormetia.app.data.ChapterWithCounts>

    // ---- Questions ----
    @Query("SELECT * FROM questions WHERE chapterId = :chapterId")
    suspend fun getQuestionsByChapter(chapterId: Long): List<Question>

    /**
     * Uses the same subject and isValid = 1 filter as countQuestions, so the list size matches
     * that count.
     */
    @Query("SELECT * FROM questions WHERE subjectId = :subjectId AND isValid = 1")
    suspend fun getValidQuestionsBySubject(subjectId: Long): List<Question>

    /**
     * The inner join drops any question whose chapterId has no matching chapter row, and the
     * results come back in id order.
     */
    @Query("SELECT q.id, q.chapterId, c.name AS chapterName, q.type, q.question, q.options, q.answer, q.analysis, q.isValid FROM questions q JOIN chapters c ON c.id = q.chapterId WHERE q.subjectId = :subjectId AND q.chapterId = :chapterId ORDER BY q.id")
    suspend fun getSubjectQuestionsByChapter(subjectId: Long, chapterId: Long): List<com.tormetia.app.data.QuestionWithChapter>

    /**
     * Returns wrong records for questions that were answered incorrectly in at least one exam of
     * this subject that is neither cleared nor marked invalid, newest wrong record first. A
     * question missed only in a cleared exam is left out, even though its WrongRecords row still
     * exists.
     */
    @Query("""SELECT q.id, q.chapterId, c.name AS chapterName, q.type, q.question, q.options, q.answer, q.analysis, q.isValid
FROM WrongRecords wr
INNER JOIN questions q ON q.id = wr.questionId
JOIN chapters c ON c.id = q.chapterId
WHERE wr.questionId IN (
    SELECT DISTINCT ea.questionId FROM exam_answers ea
    INNER JOIN exam_records er ON er.id = ea.recordId
    WHERE er.subjectId = :subjectId AND er.isCleared = 0 AND ea.isCorrect = 0 AND er.isValid = 1
)
ORDER BY wr.id DESC""")
    suspend fun getWrongQuestionsBySubject(subjectId: Long): List<com.tormetia.app.data.WrongQuestionItem>

    @Query("SELECT q.id, q.chapterId, c.name AS chapterName, q.type, q.question, q.options, q.answer, q.analysis, q.isValid FROM questions q JOIN chapters c ON c.id = q.chapterId WHERE q.subjectId = :subjectId ORDER BY q.id")
    suspend fun getSubjectQuestions(subjectId: Long): List<com.tormetia.app.data.QuestionWithChapter>

    /**
     * REPLACE means that a question whose id already exists overwrites that row, and the call
     * returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestion(question: Question): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuestions(questions: List<Question>): List<Long>

    @Query("DELETE FROM questions")
    suspend fun clearQuestions()

    @Query("DELETE FROM questions WHERE id = :id")
    suspend fun deleteQuestionById(id: Long)

    @Query("DELETE FROM questions WHERE id IN (:ids)")
    suspend fun deleteQuestionsByIds(ids: List<Long>)

    /**
     * Room stores the Boolean as 1 or 0, which is what the isValid = 1 filters in the queries
     * above compare against.
     */
    @Query("UPDATE questions SET isValid = :valid WHERE id = :id")
    suspend fun setQuestionValid(id: Long, valid: Boolean)

    @Query("UPDATE questions SET isValid = :valid WHERE id IN (:ids)")
    suspend fun setQuestionsValid(ids: List<Long>, valid: Boolean)

    @Query("SELECT * FROM questions WHERE id = :id")
    suspend fun getQuestionById(id: Long): Question?

    @Update
    suspend fun updateQuestion(question: Question)

    // ---- Exams ----
    @Query("SELECT * FROM exam_records WHERE isCleared = 0 ORDER BY timestamp DESC")
    suspend fun getExamRecords(): List<ExamRecord>

    /**
     * Lists only records hidden by deleteExamRecord, deleteExamRecordsByIds or
     * deleteAllExamRecords, newest first.
     */
    @Query("SELECT * FROM exam_records WHERE isCleared = 1 ORDER BY timestamp DESC")
    suspend fun getClearedExamRecords(): List<ExamRecord>

    @Query("SELECT * FROM exam_records WHERE id = :id")
    suspend fun getExamRecordById(id: Long): ExamRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExamRecord(record: ExamRecord): Long

    /**
     * Only sets isCleared, so the row and its exam answers stay in place. getExamRecords stops
     * showing the record, and restoreExamRecord brings it back.
     */
    @Query("UPDATE exam_records SET isCleared = 1 WHERE id = :id")
    suspend fun deleteExamRecord(id: Long)

    @Query("UPDATE exam_records SET isCleared = 1 WHERE id IN (:ids)")
    suspend fun deleteExamRecordsByIds(ids: List<Long>)

    /**
     * Removes the row outright, unlike deleteExamRecord, so it cannot be restored.
     */
    @Query("DELETE FROM exam_records WHERE id = :id")
    suspend fun deleteExamRecordPhysically(id: Long)

    @Query("DELETE FROM exam_records WHERE id IN (:ids)")
    suspend fun deleteExamRecordsPhysically(ids: List<Long>)

    @Query("UPDATE exam_records SET isCleared = 0 WHERE id = :id")
    suspend fun restoreExamRecord(id: Long)

    /**
     * isValid on an exam record also controls whether its incorrect answers count in
     * getWrongQuestionsBySubject.
     */
    @Query("UPDATE exam_records SET isValid = :valid WHERE id = :id")
    suspend fun setExamRecordValid(id: Long, valid: Boolean)

    @Query("UPDATE exam_records SET isValid = :valid WHERE id IN (:ids)")
    suspend fun setExamRecordsValid(ids: List<Long>, valid: Boolean)

    /**
     * This deletes every row, cleared or not, whereas deleteAllExamRecords below only hides the
     * records that are still active.
     */
    @Query("DELETE FROM exam_records")
    suspend fun clearExamRecords()

    @Query("UPDATE exam_records SET isCleared = 1 WHERE isCleared = 0")
    suspend fun deleteAllExamRecords()

    @Query("DELETE FROM exam_answers")
    suspend fun clearExamAnswers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertExamAnswers(answers: List<ExamAnswer>)

    @Query("SELECT * FROM exam_answers WHERE recordId = :recordId")
    suspend fun getExamAnswers(recordId: Long): List<ExamAnswer>

    /**
     * Used by upsertWrongRecord to decide between inserting and updating.
     */
    @Query("SELECT * FROM WrongRecords WHERE questionId = :questionId LIMIT 1")
    suspend fun findWrongRecord(questionId: Long): WrongRecord?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWrongRecord(record: WrongRecord)

    @Query("DELETE FROM WrongRecords")
    suspend fun clearWrongRecords()

    @Query("UPDATE WrongRecords SET userAnswer = :userAnswer, examRecordId = :examId WHERE questionId = :questionId")
    suspend fun updateWrongRecord(questionId: Long, wrongAnswer: String, wrongAt: Long)

    @Query("DELETE FROM WrongRecords WHERE questionId = :questionId")
    suspend fun deleteWrongByQuestion(questionId: Long)

    // --- Composite operations ---

    @Query("SELECT COUNT(*) FROM questions WHERE subjectId = :subjectId AND isValid = 1")
    suspend fun countQuestions(subjectId: Long): Int

    /**
     * The record is inserted first because the answers need its generated id, and the transaction
     * rolls back both writes if either one fails.
     */
    @Transaction
    suspend fun insertExamWithAnswers(record: ExamRecord, answers: List<ExamAnswer>): Long {
        val id = insertExamRecord(record)
        // copy overwrites any recordId the caller set. For example, if the record gets id 42,
        // every answer is saved with recordId 42.
        insertExamAnswers(answers.map { it.copy(recordId = id) })
        return id
    }

    /**
     * The lookup and the write share one transaction, so there is at most one WrongRecord per
     * question. A repeat wrong answer only refreshes wrongAnswer and wrongAt.
     */
    @Transaction
    suspend fun upsertWrongRecord(questionId: Long, wrongAnswer: String, wrongAt: Long) {
        val existing = findWrongRecord(questionId)
        if (existing == null) {
            insertWrongRecord(
                WrongRecord(
                    questionId = questionId,
                    wrongAnswer = wrongAnswer,
                    wrongAt = wrongAt
                )
            )
        } else {
            updateWrongRecord(questionId, wrongAnswer, wrongAt)
        }
    }

    @Transaction
    suspend fun clearAllData() {
        // Tables are cleared before the tables they point to: answers before exam records, and
        // questions before chapters before subjects. The transaction makes the whole wipe all or
        // nothing.
        clearExamAnswers()
        clearExamRecords()
        clearWrongRecords()
        clearQuestions()
        clearChapters()
        clearSubjects()
        clearQuestionBanks()
    }

    // --- Question Banks ---
    @Query("SELECT * FROM question_banks ORDER BY id DESC")
    suspend fun getAllBanks(): List<QuestionBank>

    @Query("SELECT * FROM question_banks WHERE id = :id")
    suspend fun getBankById(id: Long): QuestionBank?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBank(bank: QuestionBank): Long

    @Update
    suspend fun updateBank(bank: QuestionBank)

    @Query("DELETE FROM question_banks WHERE id = :id")
    suspend fun deleteBank(id: Long)

    @Query("DELETE FROM question_banks")
    suspend fun clearQuestionBanks()

    // --- Bank-aware question queries ---
    @Query("SELECT * FROM questions WHERE bankId = :bankId")
    suspend fun getQuestionsByBank(bankId: Long): List<Question>

    @Query("DELETE FROM questions WHERE bankId = :bankId")
    suspend fun deleteQuestionsByBank(bankId: Long)

    /** Inserts the bank, then its questions linked to the new bank id; returns that id */
    @Transaction
    suspend fun insertBankWithQuestions(bank: QuestionBank, questions: List<Question>): Long {
        val bankId = insertBank(bank)
        // Each question's bankId is replaced, so a bank inserted as id 5 stores every question
        // with bankId 5.
        insertQuestions(questions.map { it.copy(bankId = bankId) })
        return bankId
    }
}
