/*
 * Turns parsed import data into stored questions. Each question resolves its subject and chapter
 * names, falling back to the file-level names, and missing subjects and chapters are created on
 * demand. The questions are relinked to their chapter ids and then inserted together with the bank
 * in a single DAO call.
 */
package app.ui

import app.api.ImportData
import com.tormetia.app.ImportExportActivity
import com.tormetia.app.data.Chapter
import com.tormetia.app.data.Subject

internal object QuestionImporter {
    suspend fun importQuestions(data: ImportData, context: ImportExportActivity) =
        data.questions.mapIndexed { index, question ->
            val itemNumber = index + 1
            // A subject set on the question wins over the top-level one. itemNumber is 1-based, so
            // a third question missing both reports 第 3 题.
            val subjectName = question.subjectName ?: data.subjectName
                ?: throw IllegalArgumentException("第 $itemNumber 题缺少科目信息：请在 JSON 顶层或该题中填写 subject 字段。")
            val chapterName = question.chapterName
                ?: data.defaultChapterName
                ?: throw IllegalArgumentException("第 $itemNumber 题缺少章节信息：请在 JSON 顶层或该题中填写 chapter 字段。")
            val subject = findOrCreateSubject(context, subjectName)
            val chapter = findOrCreateChapter(context, subject, chapterName)
            question.copy(chapterId = chapter.id)
        }.let { questions ->
            context.questionDao.insertBankWithQuestions(data.bank, questions)
        }

    /**
     * Returns the stored subject, or inserts a new one and builds it from the row id that the
     * insert returns.
     */
    private suspend fun findOrCreateSubject(context: ImportExportActivity, name: String): Subject =
        context.questionDao.findSubjectByName(name)
            ?: Subject(id = context.questionDao.insertSubject(Subject(name = name)), name = name)

    private suspend fun findOrCreateChapter(
        context: ImportExportActivity,
        subject: Subject,
        name: String,
    ): Chapter = context.questionDao.findChapter(subject.id, name)
        ?: Chapter(
            id = context.questionDao.insertChapter(Chapter(subjectId = subject.id, name = name)),
            subjectId = subject.id,
            name = name,
        )
}
