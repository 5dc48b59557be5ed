package app.ui

import com.tormetia.app.MyActivity

/**
 * 加载所有科目及其题目数/错题数。
 *
 * @return 科目列表（[SubjectWithCounts]），包含题目总数和错题数。
 */
internal suspend fun MyActivity.loadSubjectsWithCounts() =
    dao.getAllSubjectsWithCounts()
