package com.tormetia.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** 考试记录 —— isValid 为 false 的记录已被清除，可在已清除记录中恢复 */
@Entity(tableName = "exam_records")
data class ExamRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val totalCount: Int,
    val correctCount: Int,
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(defaultValue = "1") val isValid: Boolean = true
)
