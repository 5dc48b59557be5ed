/*
 * A Room entity for the wrong book. The unique index on questionId allows only one row per
 * question. The cascading foreign key removes that row when its question is deleted.
 */
package com.tormetia.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** 错题记录 —— 每道题至多一条，记下最近一次的错误答案和时间 */
@Entity(
    tableName = "wrong_records",
    foreignKeys = [ForeignKey(entity = Question::class, parentColumns = ["id"], childColumns = ["questionId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["questionId"], unique = true)]
)
data class WrongRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val questionId: Long,
    val wrongAnswer: String,
    val wrongAt: Long = System.currentTimeMillis()
)
