package com.tormetia.app.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** 章节 —— 属于一个科目，名称在科目内唯一；删除科目时一并删除 */
@Entity(
    tableName = "chapters",
    foreignKeys = [ForeignKey(entity = Subject::class, parentColumns = ["id"], childColumns = ["subjectId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("subjectId"), Index(value = ["subjectId", "name"], unique = true)]
)
/**
 * An id of 0 lets Room assign the key on insert. createdAt is taken when the object is built, not
 * when the row is written.
 */
data class Chapter(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val subjectId: Long,
    val name: String,
    val createdAt: Long = System.currentTimeMillis()
)
