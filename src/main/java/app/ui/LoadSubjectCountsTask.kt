package app.ui

import com.tormetia.app.ImportExportActivity
import com.tormetia.app.data.SubjectWithCounts

/**
 * Returns every subject with its counts straight from the activity's DAO, without switching
 * dispatcher.
 */
suspend fun loadSubjectCountsTask(activity: ImportExportActivity): List<SubjectWithCounts> {
    return activity.questionDao.getAllSubjectsWithCounts()
}
