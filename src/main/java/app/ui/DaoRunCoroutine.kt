package app.ui

import com.tormetia.app.data.QuestionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * questionCount is the length of the "questionBanks" array and examCount the length of "records".
 * They are not computed from the raw rows.
 */
suspend fun QuestionDao.daoRunCoroutine(): UploadData = withContext(Dispatchers.IO) {
    val questions = getQuestionsForUpload()
    val bankJson = ExamRecordExporter.Companion.buildBankJson(questions)
    val records = getExamRecords()
    val examJson = ExamRecordExporter.Companion.buildExamJson(records)
    val questionCount = bankJson.getAsJsonArray("questionBanks").size()
    val examCount = examJson.getAsJsonArray("records").size()
    UploadData(bankJson.toString(), examJson.toString(), questionCount, examCount)
}
