package app.ui

import com.tormetia.app.EditQuestionActivity

/**
 * 按 ID 读取当前正在编辑的题目。
 *
 * @return 题目实体（[Question]）。
 */
internal suspend fun EditQuestionActivity.loadQuestionById() =
    dao.getQuestionById(questionId)
