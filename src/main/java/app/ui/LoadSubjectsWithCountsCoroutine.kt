/*
 * Returns the dao's subject list unchanged and does no dispatcher switch of its own, so callers
 * pick the thread.
 */
package app.ui

import com.tormetia.app.MainActivity
import com.tormetia.app.data.SubjectWithCounts

internal suspend fun MainActivity.loadSubjectsWithCountsCoroutine(): List<SubjectWithCounts> {
        val subjectsWithCounts = dao.getAllSubjectsWithCounts()
        return subjectsWithCounts
    }
