package app.ui

import app.api.Ipv4Dns
import com.tormetia.app.ImportExportActivity

/**
 * Failure is reported through the returned Result rather than through the return type alone.
 */
suspend fun ExportQuestionsTask(activity: ImportExportActivity): Result<Unit> {
    return Ipv4Dns.exportQuestionBank(activity.questionDao)
}
