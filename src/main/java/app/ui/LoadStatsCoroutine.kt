/*
 * Adds up questionCount across all subjects and counts exam records, returning them as (total
 * questions, total exams).
 */
package app.ui

import com.tormetia.app.data.QuestionDao

// 统计全部科目的题目总数和考试记录数
suspend fun loadStatsCoroutine(questionDao: QuestionDao): Pair<Int, Int> {
    val allSubjects = questionDao.getAllSubjectsWithCounts()
    // This is zero when there are no subjects.
    val totalQuestions = allSubjects.sumOf { it.questionCount }
    val totalExams = questionDao.getExamRecords().size
    return Pair(totalQuestions, totalExams)
}
