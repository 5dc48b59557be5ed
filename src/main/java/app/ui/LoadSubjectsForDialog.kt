package app.ui

import com.tormetia.app.MyActivity

/**
 * 为错题对话框加载科目列表。
 *
 * @return 包含题目数和错题数的科目列表。
 */
internal suspend fun MyActivity.loadSubjectsForDialog() =
    dao.getAllSubjectsWithCounts()
