/*
 * Writes one valid flag to every currently selected question id.
 */
package app.ui

suspend fun setQuestionsValidTask(activity: com.tormetia.app.QuestionManageActivity, valid: Boolean) {
    activity.dao.setQuestionsValid(activity.selectedIds.toList(), valid)
}
