/*
 * Room entity for the exam_answers table: one row per question of an exam record, linked through
 * recordId and deleted along with that record.
 */
package com.tormetia.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** 考试中的一道题及用户的作答；题目内容复制保存，题目删除后记录仍可查看 */
@Entity(
    tableName = "exam_answers",
    foreignKeys = [ForeignKey(entity = ExamRecord::class, parentColumns = ["id"], childColumns = ["recordId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("recordId")]
)
data class ExamAnswer(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val recordId: Long = 0,
    val orderIndex: Int,
    val type: String,
    val question: String,
    val options: String,
    val answer: String,
    val analysis: String?,
    val userAnswer: String,
    val isCorrect: Boolean
)
