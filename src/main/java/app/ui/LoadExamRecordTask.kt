/*
 * Looks up a single exam record by its id through the DAO.
 */
package app.ui

import com.tormetia.app.data.QuestionDao

suspend fun loadExamRecordTask(dao: QuestionDao, recordId: Long) =
    dao.getExamRecordById(recordId)
