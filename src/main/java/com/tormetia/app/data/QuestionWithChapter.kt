package com.tormetia.app.data

/** Lightweight projection used for question-list display, carrying the chapter name. */
data class QuestionWithChapter(
    val id: Long,
    val chapterId: Long,
    val chapterName: String,
    val type: String,
    val question: String,
    val options: String,
    val answer: String,
    val analysis: String?,
    val isValid: Boolean
)
