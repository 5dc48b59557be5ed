/*
 * Fetches all exam records from the activity's DAO for the history screen.
 */
package app.ui

suspend fun loadExamRecordsTask(activity: com.tormetia.app.ExamHistoryActivity) =
    activity.dao.getExamRecords()
