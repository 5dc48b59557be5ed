package com.tormetia.app.data

import android.content.Context

/**
 * 错题本仓库
 * 练习页按 id 取题，以及把题目收藏进错题本
 */
class WrongQuestionRepository(context: Context) {
    private val dao = AppDatabase.getInstance(context).questionDao()

    /** Ids with no question behind them are skipped. */
    suspend fun getQuestionsByIds(ids: List<Long>): List<Question> =
        ids.mapNotNull { dao.getQuestionById(it) }

    /**
     * The wrong book keeps one record per question and shows it under the subject of its chapter,
     * so the picked subject name has no column to go in. A question already in the book keeps its
     * record and last wrong answer; a newly collected one is stored as not answered.
     */
    suspend fun collectQuestion(questionId: Long, subjectName: String) {
        if (dao.findWrongRecord(questionId) == null) {
            dao.insertWrongRecord(WrongRecord(questionId = questionId, wrongAnswer = "未作答"))
        }
    }
}
