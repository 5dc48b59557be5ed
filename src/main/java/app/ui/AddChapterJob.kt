/*
 * Adds a named chapter to the activity's current subject and refuses duplicate names.
 */
package app.ui

import com.tormetia.app.R
import com.tormetia.app.SubjectActivity
import com.tormetia.app.data.Chapter

/**
 * 在当前科目下新建章节；同名章节已存在时抛出异常。
 */
internal suspend fun addChapterJob(activity: SubjectActivity, chapterName: String): Long {
    val existing = activity.questionDao.findChapter(activity.subjectId, chapterName)
    // Only a match within activity.subjectId counts as existing, and the error message comes from
    // a string resource.
    if (existing != null) throw IllegalArgumentException(activity.getString(R.string.chapter_exists))
    return activity.questionDao.insertChapter(
        Chapter(
            subjectId = activity.subjectId,
            name = chapterName,
        ),
    )
}
