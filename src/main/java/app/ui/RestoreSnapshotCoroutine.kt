/*
 * Restores a cloud snapshot into the local database and shows the import counts.
 * SnapshotRestoreJob runs on the IO dispatcher, and loading, status, toast and form reset follow
 * on the caller's thread. Any exception ends loading and shows a failure status instead.
 */
@file:JvmName("RestoreSnapshotCoroutine")

package app.ui

import app.api.ApiClient
import com.tormetia.app.CloudUploadActivity
import com.tormetia.app.R
import com.tormetia.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程把云端快照恢复到本地（clearExisting 为 true 时先清空本地数据），完成后在界面显示结果
suspend fun CloudUploadActivity.restoreSnapshotCoroutine(
    clearExisting: Boolean,
    bankJson: String,
    examJson: String
) {
    try {
        // 1. 解析云端的题库与考试记录并写入本地
        val dao = AppDatabase.getInstance(this).questionDao()
        // The restore runs on IO; the UI calls below run back on the caller's
        // thread.
        val restoreResult = withContext(Dispatchers.IO) {
            SnapshotRestoreJob(dao, bankJson, examJson, clearExisting).run()
        }

        // 2. 更新 UI
        setLoading(false)

        // The message depends on whether local data was cleared first, and both are formatted with
        // the imported counts.
        val msgResId = if (clearExisting) R.string.cloud_backup_success_retry else R.string.cloud_backup_success
        val msg = getString(
            msgResId,
            restoreResult.importedQuestions,
            restoreResult.importedExams
        )
        showStatus(msg, true)
        showToast(msg)
        resetForm()

    } catch (error: Exception) {
        setLoading(false)

        // A null exception message becomes an empty string.
        val errorMsg = getString(
            R.string.cloud_backup_sync_failed,
            error.message ?: ""
        )
        showStatus(errorMsg, false)
    }
}
