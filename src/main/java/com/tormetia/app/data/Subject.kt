package com.tormetia.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** 科目 —— 科目名称唯一，一个科目下有若干章节 */
@Entity(tableName = "subjects", indices = [Index(value = ["name"], unique = true)])
data class Subject(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val createdAt: Long = System.currentTimeMillis()
)
