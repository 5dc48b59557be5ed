/*
 * Reloads chapters for the question management screen and rebuilds the chapter spinner with an
 * "all" entry in front. It builds the fixed filter spinner only once and then loads questions.
 * Listeners are detached while adapters and selections are replaced and are attached again
 * afterwards.
 */
@file:JvmName("QuestionManageSpinnerJob")

package app.ui

import android.widget.ArrayAdapter
import com.tormetia.app.QuestionManageActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 加载章节，填充下拉框，加载题目。 */
internal suspend fun questionManageSpinnerJob(activity: QuestionManageActivity) {
    val chapters = withContext(Dispatchers.IO) { loadChaptersTask(activity) }
    // This is read before chapters is replaced, so the earlier choice survives a reload.
    val previousPosition = activity.chapterPosition
    activity.chapters = chapters
    activity.binding.chapterSpinner.onItemSelectedListener = null
    activity.binding.chapterSpinner.adapter = ArrayAdapter(
        activity,
        android.R.layout.simple_spinner_dropdown_item,
        listOf(activity.getString(R.string.chapter_all)) + chapters.map { it.name },
    )
    // 第 0 项为"全部"，超出章节数量时回到第 0 项
    activity.chapterPosition = if (previousPosition > chapters.size) 0 else previousPosition
    activity.binding.chapterSpinner.setSelection(activity.chapterPosition)
    activity.binding.chapterSpinner.onItemSelectedListener = activity.chapterSpinnerListener
    // The filter options are fixed, so this spinner is built once and later calls keep its
    // selection.
    if (activity.binding.validSpinner.adapter == null) {
        activity.binding.validSpinner.onItemSelectedListener = null
        activity.binding.validSpinner.adapter = ArrayAdapter(
            activity,
            android.R.layout.simple_spinner_dropdown_item,
            listOf(
                activity.getString(R.string.question_filter_all),
                activity.getString(R.string.question_filter_favorite),
                activity.getString(R.string.question_filter_incorrect),
            ),
        )
        // validFilter is a position: 0 all, 1 valid only, 2 invalid only.
        activity.binding.validSpinner.setSelection(activity.validFilter)
        activity.binding.validSpinner.onItemSelectedListener = activity.validSpinnerListener
    }
    // Questions load only after both spinners and their stored positions are set.
    activity.loadQuestions()
}
