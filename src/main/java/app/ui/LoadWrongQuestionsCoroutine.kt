package app.ui

import com.tormetia.app.WrongBookActivity

// 按当前科目查询错题列表
suspend fun WrongBookActivity.loadWrongQuestionsCoroutine() =
    dao.getWrongQuestionsBySubject(subjectId)
