package com.tormetia.app.model

/**
 * 题库 JSON 中的一道题。answer 可以是文本，也可以是列表（多选题）；
 * isValid 只在题目无效时写出 false。
 */
data class JsonQuestion(
    val type: String? = null,
    val question: String? = null,
    val options: List<String>? = null,
    val answer: Any? = null,
    val analysis: String? = null,
    val subject: String? = null,
    val chapter: String? = null,
    val isValid: Boolean? = null
)
