package app.ui

import app.api.Ipv4Dns
import com.tormetia.app.ImportExportActivity

/**
 * Returns the backup JSON of every subject, chapter and question; a failure is thrown.
 */
suspend fun exportQuestionsTask(activity: ImportExportActivity): String {
    return Ipv4Dns.exportQuestionBank(activity.questionDao)
}
