package com.tormetia.app.data

/** 首页科目列表的一行：科目及其章节数、题目数、错题数 */
data class SubjectWithCounts(
    val id: Long,
    val name: String,
    val createdAt: Long,
    val chapterCount: Int,
    val questionCount: Int,
    val wrongCount: Int
)
