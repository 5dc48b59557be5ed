package app.ui

import app.api.ExamRecordExporter
import app.api.UploadPayload
import com.tormetia.app.data.QuestionDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The upload snapshot of every subject, chapter, question and exam record, built on IO by
 * ExamRecordExporter.
 */
suspend fun QuestionDao.uploadPayloadCoroutine(): UploadPayload = withContext(Dispatchers.IO) {
    ExamRecordExporter.export(this@uploadPayloadCoroutine)
}
