/*
 * Fetches every subject with its counts from the activity's dao; the caller chooses the
 * dispatcher.
 */
package app.ui

import com.tormetia.app.ImportExportActivity
import com.tormetia.app.data.SubjectWithCounts

class LoadSubjectsWithCountsJob(private val activity: ImportExportActivity) {
    suspend fun run(): List<SubjectWithCounts> = activity.dao.getAllSubjectsWithCounts()
}
