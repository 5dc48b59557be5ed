/*
 * Builds the upload payload by reusing the question-bank backup export for the bank JSON, then
 * reading each exam record and its answer rows into one JSON array string. Both strings go into an
 * UploadPayload with a question total and the record count.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tormetia.app.data.QuestionDao

/**
 * 将本地题库与考试记录导出为上传 payload（JSON 文本）。
 * - questionBankJson：与导入/导出备份格式同构的 JsonQuestionBank JSON。
 * - examRecordsJson：包含每场考试及其每道作答明细的 JSON 数组。
 */
object ExamRecordExporter {

    suspend fun export(dao: QuestionDao): UploadPayload {
        // 1. 题库备份
        val bankJson = Ipv4Dns.exportQuestionBank(dao)

        // 2. 考试记录 + 作答明细
        val gson = Gson()
        // The total is the sum of questionCount over all subjects, not the size of the exported
        // bank, and it is 0 when there are no subjects.
        val subjects = dao.getAllSubjectsWithCounts()
        val totalQuestions = subjects.sumOf { it.questionCount }

        val records = dao.getExamRecords()
        val arr = JsonArray()
        for (r in records) {
            // One answers query runs for each record, so DAO calls grow with the number of
            // records.
            val answers = dao.getExamAnswers(r.id)
            val obj = JsonObject().apply {
                addProperty("title", r.title)
                addProperty("totalCount", r.totalCount)
                addProperty("correctCount", r.correctCount)
                addProperty("createdAt", r.createdAt)
                addProperty("isValid", r.isValid)
                val ansArr = JsonArray()
                for (a in answers) {
                    val ansObj = JsonObject().apply {
                        addProperty("orderIndex", a.orderIndex)
                        addProperty("type", a.type)
                        addProperty("question", a.question)
                        addProperty("options", a.options)
                        addProperty("answer", a.answer)
                        addProperty("analysis", a.analysis)
                        addProperty("userAnswer", a.userAnswer)
                        addProperty("isCorrect", a.isCorrect)
                    }
                    ansArr.add(ansObj)
                }
                add("answers", ansArr)
            }
            arr.add(obj)
        }
        // The default Gson writes this array compactly and keeps HTML escaping, unlike the
        // pretty-printed bank backup.
        val examJson = gson.toJson(arr)

        return UploadPayload(bankJson, examJson, totalQuestions, records.size)
    }
}
