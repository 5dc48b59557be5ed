/*
 * Creates a subject on the IO dispatcher and then refreshes the counts; any failure becomes a
 * short Toast.
 */
package app.ui

import android.widget.Toast
import com.tormetia.app.MainActivity
import com.tormetia.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程新建科目，成功后刷新首页，失败时以 Toast 提示错误
suspend fun MainActivity.addSubjectAndRefreshCoroutine(subjectName: String) {
    try {
        withContext(Dispatchers.IO) {
            addSubjectCoroutine(subjectName)
        }
        // Runs only if the insert succeeded, back on the caller's thread.
        refreshCounts()
    } catch (e: Exception) {
        Toast.makeText(this, getString(R.string.error_create_subject, e.message), Toast.LENGTH_SHORT).show()
    }
}
