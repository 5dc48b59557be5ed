/*
 * Deletes the subject by id on the IO dispatcher, then calls refreshCounts back on the caller's
 * context.
 */
package app.ui

import com.tormetia.app.MainActivity
import com.tormetia.app.data.SubjectWithCounts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.deleteSubjectCoroutine(subject: SubjectWithCounts) {
    withContext(Dispatchers.IO) {
        dao.deleteSubject(subject.id)
    }
    refreshCounts()
}
