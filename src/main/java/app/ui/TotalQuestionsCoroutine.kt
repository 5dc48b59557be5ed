/*
 * Pairs the question total summed over all subjects with the exam record count.
 */
package app.ui

import com.tormetia.app.data.QuestionDao

suspend fun QuestionDao.totalQuestionsCoroutine() = Pair(
    getAllSubjectsWithCounts().sumOf { it.questionCount },
    getExamRecords().size
)
