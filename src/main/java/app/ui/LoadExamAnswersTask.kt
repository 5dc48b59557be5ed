/*
 * Fetches the stored answers for one exam id from the DAO.
 */
package app.ui

import com.tormetia.app.data.QuestionDao

suspend fun loadExamAnswersTask(dao: QuestionDao, examId: Long) =
    dao.getExamAnswers(examId)
