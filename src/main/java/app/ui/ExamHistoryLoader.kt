/*
 * Loads one exam record and its answers from the database on the IO dispatcher, then fills the
 * detail activity's binding with the title, the date, a coloured score line and one card per
 * answer. Each card has a type badge, a right-or-wrong badge and the numbered question. It then
 * shows either the essay answer beside the reference answer, or the parsed options highlighted
 * against the correct and chosen answers. An analysis row is added when there is one. All view
 * work runs in the caller's context after the two IO blocks, so that context must be one allowed
 * to touch views.
 */
@file:JvmName("ExamHistoryLoader")

package app.ui

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.api.QuestionParser
import com.tormetia.app.ExamHistoryDetailActivity
import com.tormetia.app.R
import com.tormetia.app.data.AppDatabase
import com.tormetia.app.data.Question
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

// The detail rows are the activity's info texts; Kotlin callers name their arguments.
private fun ExamHistoryDetailActivity.createDetailRow(label: String, value: String?, color: Int, topMargin: Int) =
    createInfoText(label, value, color, topMargin)

suspend fun examHistoryLoader(activity: ExamHistoryDetailActivity, examId: Long) {
    val database = AppDatabase.getInstance(activity)
    val dao = database.questionDao()
    // The record and its answers are fetched in two separate IO switches, and the answers are read
    // even when the record turns out to be missing.
    val record = withContext(Dispatchers.IO) {
        dao.getExamRecordById(examId)
    }
    val answers = withContext(Dispatchers.IO) {
        dao.getExamAnswers(examId)
    }
    // A missing record ends the screen before any view is touched: a toast is shown, the activity
    // finishes, and the function returns.
    if (record == null) {
        Toast.makeText(activity, R.string.history_no_record, Toast.LENGTH_SHORT).show()
        activity.finish()
        return
    }
    activity.binding.apply {
        title.text = record.title
        date.text = activity.dateFormat.format(Date(record.createdAt))
        // Accuracy is a percentage; for example, 7 correct of 10 gives 70.0. A zero total yields
        // 0.0 instead of the NaN that 0 * 100.0 / 0 would produce.
        val accuracy = if (record.totalCount > 0) {
            (record.correctCount * 100.0) / record.totalCount
        } else {
            0.0
        }
        score.text = activity.getString(R.string.history_score_format, record.correctCount, record.totalCount, accuracy)
        // The pass line is 60: 70.0 takes the success colour, while 59.9 and any empty exam take
        // the error colour.
        score.setTextColor(activity.getColor(if (accuracy >= 60) R.color.success else R.color.error))

        // Old cards are cleared first so that loading again does not stack duplicates.
        answerList.removeAllViews()
        for (answer in answers) {
            val cv = com.google.android.material.card.MaterialCardView(activity)
            val lp = LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = activity.dpToPx(12)
            cv.layoutParams = lp
            cv.radius = activity.dpToPx(12).toFloat()
            cv.cardElevation = activity.dpToPx(2).toFloat()
            cv.setCardBackgroundColor(activity.getColor(R.color.surface))
            cv.isClickable = false

            val inner = LinearLayout(activity)
            inner.orientation = LinearLayout.VERTICAL
            inner.setPadding(activity.dpToPx(16), activity.dpToPx(16), activity.dpToPx(16), activity.dpToPx(16))

            val headerLayout = LinearLayout(activity)
            headerLayout.orientation = LinearLayout.HORIZONTAL
            headerLayout.gravity = Gravity.CENTER_VERTICAL

            val typeBadge = TextView(activity)
            // Known type codes map to string resources, and any other type is shown as its raw
            // code.
            typeBadge.text = when (answer.type) {
                "single" -> activity.getString(R.string.exam_type_single)
                "multiple" -> activity.getString(R.string.exam_type_multiple)
                "judge" -> activity.getString(R.string.exam_type_judge)
                "essay" -> activity.getString(R.string.exam_type_essay)
                else -> answer.type
            }
            typeBadge.textSize = 13f
            typeBadge.setTextColor(activity.getColor(R.color.primary))
            typeBadge.setTypeface(typeBadge.typeface, Typeface.BOLD)
            headerLayout.addView(typeBadge)

            val resultBadge = TextView(activity)
            // The leading spaces and the start margin set below keep this badge apart from the
            // type badge.
            resultBadge.text = if (answer.isCorrect) "  ✓ 正确" else "  ✗ 错误"
            resultBadge.textSize = 13f
            resultBadge.setTextColor(activity.getColor(if (answer.isCorrect) R.color.success else R.color.error))
            resultBadge.setTypeface(resultBadge.typeface, Typeface.BOLD)
            val resultLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            resultLp.marginStart = activity.dpToPx(12)
            resultBadge.layoutParams = resultLp
            headerLayout.addView(resultBadge)

            inner.addView(headerLayout)

            val questionText = TextView(activity)
            // orderIndex is zero-based, so an answer with index 0 is shown as "1. " followed by
            // the question.
            questionText.text = "${answer.orderIndex + 1}. ${answer.question}"
            questionText.textSize = 16f
            questionText.setTextColor(activity.getColor(R.color.text_primary))
            questionText.setTypeface(questionText.typeface, Typeface.BOLD)
            questionText.setLineSpacing(activity.dpToPx(2).toFloat(), 1f)
            val qLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            qLp.topMargin = activity.dpToPx(10)
            questionText.layoutParams = qLp
            inner.addView(questionText)

            // This Question exists only as input for QuestionParser.findMatchingOptions; chapterId
            // 0 is a filler, because this code neither stores nor reads it.
            val q = Question(
                chapterId = 0L,
                type = answer.type,
                question = answer.question,
                options = answer.options,
                answer = answer.answer,
                analysis = answer.analysis
            )

            // Essay answers have no options, so the user's text is shown beside the reference
            // answer, coloured by isCorrect.
            if (answer.type == "essay") {
                inner.addView(
                    activity.createDetailRow(
                        label = "你的解答：",
                        value = answer.userAnswer,
                        color = if (answer.isCorrect) R.color.success else R.color.error,
                        topMargin = activity.dpToPx(12),
                    )
                )
                inner.addView(
                    activity.createDetailRow(
                        label = "参考答案：",
                        value = answer.answer,
                        color = R.color.success,
                        topMargin = activity.dpToPx(8),
                    )
                )
            } else {
                val parsedOpts = QuestionParser.parseOptions(answer.options)
                // matchedOpts is the set that the correct-answer row below also shows, so the
                // highlighting and that row agree.
                val matchedOpts = QuestionParser.findMatchingOptions(q).toSet()
                // The fixed unanswered marker becomes an empty set, so no option is marked as
                // chosen. Otherwise the answer is split on the full-width semicolon, so "A；C"
                // yields two entries. An option is only marked when a part equals its text
                // exactly.
                val userAnswers = if (answer.userAnswer == "未作答") {
                    emptySet()
                } else {
                    answer.userAnswer.split("；").toSet()
                }

                val optionsLayout = LinearLayout(activity)
                optionsLayout.orientation = LinearLayout.VERTICAL
                val optLp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                optLp.topMargin = activity.dpToPx(10)
                optionsLayout.layoutParams = optLp

                for (opt in parsedOpts) {
                    val optText = TextView(activity)
                    optText.text = opt
                    optText.textSize = 15f
                    optText.setTextColor(activity.getColor(R.color.text_primary))
                    optText.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10))
                    optText.setBackgroundColor(
                        when {
                            opt in matchedOpts -> android.graphics.Color.parseColor("#C8E6C9")
                            opt in userAnswers -> android.graphics.Color.parseColor("#FFCDD2")
                            else -> 0
                        }
                    )
                    val optLp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    optLp.bottomMargin = activity.dpToPx(6)
                    optText.layoutParams = optLp
                    optionsLayout.addView(optText)
                }

                inner.addView(optionsLayout)

                // The raw stored answer is shown, including the unanswered marker, coloured
                // success or error by isCorrect.
                inner.addView(
                    activity.createDetailRow(
                        label = "你的作答：",
                        value = answer.userAnswer,
                        color = if (answer.isCorrect) R.color.success else R.color.error,
                        topMargin = activity.dpToPx(10),
                    )
                )
                inner.addView(
                    activity.createDetailRow(
                        label = "正确答案：",
                        value = QuestionParser.findMatchingOptions(q).joinToString("；"),
                        color = R.color.success,
                        topMargin = activity.dpToPx(8),
                    )
                )
            }

            // The analysis row is skipped when the analysis is null, empty or only whitespace.
            if (!answer.analysis.isNullOrBlank()) {
                inner.addView(
                    activity.createDetailRow(
                        label = "解析：",
                        value = answer.analysis,
                        color = R.color.warning,
                        topMargin = activity.dpToPx(8),
                    )
                )
            }

            cv.addView(inner)
            // Cards are appended in the order the DAO returned the answers.
            answerList.addView(cv)
        }
    }
}
