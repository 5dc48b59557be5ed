/*
 * Deletes every currently selected exam record through the activity's data-access object.
 */
package app.ui

suspend fun deleteExamRecordsTask(activity: com.tormetia.app.ExamHistoryActivity) {
    activity.dao.deleteExamRecordsPhysically(activity.selectedIds.toList())
}
