/*
 * Restores a question bank and an exam history from two JSON strings into storage through
 * QuestionDao. restore() parses both inputs and resolves every question's subject and chapter
 * names first. If asked, it then clears the stored data. Next it inserts the bank, with each
 * question pointed at a looked-up or newly created chapter, and finally it inserts each exam with
 * its answers. The companion helpers do the subject and chapter lookup-or-insert and are public,
 * so other callers can use them.
 */
package app.api

import com.tormetia.app.data.Chapter
import com.tormetia.app.data.ExamAnswer
import com.tormetia.app.data.ExamRecord
import com.tormetia.app.data.Question
import com.tormetia.app.data.QuestionDao
import com.tormetia.app.data.Subject
import org.json.JSONArray

class QuestionImportTask(
    private val questionDao: QuestionDao,
    private val bankJson: String?,
    private val examJson: String?,
    private val clearExisting: Boolean
) {

    data class RestoreResult(
        val importedQuestions: Int,
        val importedExams: Int
    )

    private data class ExamEntry(
        val record: ExamRecord,
        val answers: List<ExamAnswer>
    )

    suspend fun restore(): RestoreResult {
        /**
         * A null or blank bank string gives null here, so no bank is inserted and the
         * imported-question count falls back to 0.
         */
        val importData = bankJson?.takeIf { it.isNotBlank() }
            ?.let { QuestionParser.parseQuestionBank(it) }
        val exams = mutableListOf<ExamEntry>()

        if (!examJson.isNullOrBlank()) {
            val array = JSONArray(examJson)
            for (index in 0 until array.length()) {
                val obj = array.getJSONObject(index)
                // An exam without an "answers" array is kept and gets an empty answer list.
                val answersArray = obj.optJSONArray("answers") ?: JSONArray()
                val answers = mutableListOf<ExamAnswer>()
                for (answerIndex in 0 until answersArray.length()) {
                    val answerObj = answersArray.getJSONObject(answerIndex)
                    answers.add(
                        ExamAnswer(
                            recordId = 0L,
                            orderIndex = answerObj.optInt("orderIndex", answerIndex),
                            type = answerObj.optString("type"),
                            question = answerObj.optString("question"),
                            options = answerObj.optString("options"),
                            answer = answerObj.optString("answer"),
                            analysis = answerObj.optString("analysis").takeIf { it.isNotEmpty() },
                            userAnswer = answerObj.optString("userAnswer"),
                            isCorrect = answerObj.optBoolean("isCorrect", false)
                        )
                    )
                }
                exams.add(
                    ExamEntry(
                        record = ExamRecord(
                            title = obj.optString("title").ifEmpty { "考试" },
                            totalCount = obj.optInt("totalCount", answers.size),
                            correctCount = obj.optInt("correctCount", 0),
                            createdAt = obj.optLong("createdAt", System.currentTimeMillis()),
                            isValid = obj.optBoolean("isValid", true)
                        ),
                        answers = answers
                    )
                )
            }
        }

        /**
         * A question's own subject and chapter names override the bank-level defaults. If neither
         * exists, an IllegalArgumentException names the 1-based question position, so the first
         * question reports 1.
         */
        val names = importData?.questions?.mapIndexed { index, question ->
            val subjectName = question.subjectName ?: importData.subjectName
                ?: throw IllegalArgumentException("第 ${index + 1} 题缺少科目信息，无法恢复")
            val chapterName = question.chapterName ?: importData.defaultChapterName
                ?: throw IllegalArgumentException("第 ${index + 1} 题缺少章节信息，无法恢复")
            subjectName to chapterName
        }

        /**
         * Both JSON inputs are parsed, and each question's subject and chapter names resolved,
         * before this wipe, so malformed bank or exam JSON throws while existing data is still
         * intact.
         */
        if (clearExisting) {
            questionDao.clearAllData()
        }

        val importedQuestionsCount = importData?.let { data ->
            val remappedQuestions = data.questions.mapIndexed { index, question ->
                val (subjectName, chapterName) = names!![index]

                // The helpers run once per question, and each call looks the name up before
                // inserting.
                val subject = getOrCreateSubject(questionDao, subjectName)
                val chapter = getOrCreateChapter(questionDao, subject, chapterName)
                // Only chapterId changes. Every other field of the parsed question is carried
                // over.
                question.copy(chapterId = chapter.id)
            }
            questionDao.insertBankWithQuestions(data.bank, remappedQuestions)
            remappedQuestions.size
        } ?: 0

        /**
         * Exams are inserted after the bank, one DAO call per exam, each with its own answer list.
         */
        for (entry in exams) {
            questionDao.insertExamWithAnswers(entry.record, entry.answers)
        }

        return RestoreResult(
            importedQuestions = importedQuestionsCount,
            importedExams = exams.size
        )
    }

    companion object {
        /**
         * Returns the stored subject if one has this name. Otherwise it inserts one and builds the
         * result from the returned id.
         */
        suspend fun getOrCreateSubject(dao: QuestionDao, name: String): Subject {
            val existing = dao.findSubjectByName(name)
            return existing ?: run {
                val newId = dao.insertSubject(Subject(name = name))
                Subject(id = newId, name = name)
            }
        }

        suspend fun getOrCreateChapter(
            dao: QuestionDao,
            subject: Subject,
            name: String
        ): Chapter {
            // The lookup is scoped to the subject's id, so the same chapter name under two
            // subjects yields two separate chapters.
            val existing = dao.findChapter(subject.id, name)
            return existing ?: run {
                val newId = dao.insertChapter(Chapter(subjectId = subject.id, name = name))
                Chapter(id = newId, subjectId = subject.id, name = name)
            }
        }
    }
}
