package com.tormetia.app.model

/**
 * 题库 JSON 文件的顶层结构（导入、模板与备份共用）。
 * subject、chapter 是题目未写科目/章节时的默认值。
 */
data class JsonQuestionBank(
    val name: String? = null,
    val description: String? = null,
    val subject: String? = null,
    val chapter: String? = null,
    val questions: List<JsonQuestion> = emptyList()
)
