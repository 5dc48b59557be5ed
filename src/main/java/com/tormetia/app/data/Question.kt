/*
 * A Room entity for one question row. Its two foreign keys cascade, so deleting a question bank or
 * a chapter also deletes every question that points at it. The indices on bankId and chapterId
 * back those keys and lookups by either column.
 */
package com.tormetia.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 题目 —— type 为 single / multiple / judge / essay；options 是选项的 JSON 数组文本。
 * subjectName、chapterName 不入库，只在导入时记下题目自带的科目和章节名。
 */
@Entity(
    tableName = "questions",
    foreignKeys = [
        ForeignKey(entity = QuestionBank::class, parentColumns = ["id"], childColumns = ["bankId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Chapter::class, parentColumns = ["id"], childColumns = ["chapterId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("bankId"), Index("chapterId")]
)
data class Question(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val bankId: Long = 0,
    val chapterId: Long = 0,
    val type: String,
    val question: String,
    val options: String,
    val answer: String,
    val analysis: String? = null,
    val isValid: Boolean = true
) {
    /**
     * This is declared in the body rather than in the constructor, so it is left out of the data
     * class's equals, hashCode, copy and toString. Two questions that differ only here still
     * compare equal.
     */
    @Ignore var subjectName: String? = null
    @Ignore var chapterName: String? = null
}
