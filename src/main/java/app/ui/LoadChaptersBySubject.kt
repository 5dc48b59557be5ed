package app.ui

import com.tormetia.app.EditQuestionActivity

/**
 * 加载当前科目下的章节列表。
 *
 * @return 当前科目（[subjectId]）下的所有章节。
 */
internal suspend fun EditQuestionActivity.loadChaptersBySubject() =
    dao.getChaptersBySubject(subjectId)
