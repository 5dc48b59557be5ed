package com.tormetia.app.data

/** 错题本的一行：题目、所在章节名及最近一次的错误答案 */
data class WrongQuestionItem(
    val id: Long,
    val bankId: Long,
    val chapterId: Long,
    val chapterName: String,
    val type: String,
    val question: String,
    val options: String,
    val answer: String,
    val analysis: String?,
    val wrongAnswer: String,
    val wrongAt: Long,
    val isValid: Boolean
)
