package com.tormetia.app.data

/** 科目页章节列表的一行：章节及其题目数 */
data class ChapterWithCounts(
    val id: Long,
    val subjectId: Long,
    val name: String,
    val createdAt: Long,
    val questionCount: Int
)
