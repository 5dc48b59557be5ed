/*
 * Builds the upload payload from the database on IO and skips uploading when both counts are zero.
 * It then awaits ApiClient.uploadSnapshot and reports success, login expiry or failure through
 * status messages.
 */
package app.ui

import app.api.ApiClient
import app.api.ApiResult
import app.api.AuthPrefs
import com.tormetia.app.CloudUploadActivity
import com.tormetia.app.R
import com.tormetia.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun CloudUploadActivity.uploadCoroutine(token: String) {
    try {
        val dao = AppDatabase.getInstance(this@uploadCoroutine).questionDao()
        val uploadData = withContext(Dispatchers.IO) {
            dao.run { uploadPayloadCoroutine() }
        }

        // For example, 0 questions and 3 records still upload.
        if (uploadData.questionCount == 0 && uploadData.examCount == 0) {
            setLoading(false)
            showStatus(getString(R.string.no_data_to_upload), false)
            return
        }

        // uploadSnapshot either returns the ApiResult directly or resumes the continuation later;
        // because it is not intercepted, the code below then runs on the resuming thread.
        val response: ApiResult = suspendCoroutineUninterceptedOrReturn { continuation -> ApiClient.uploadSnapshot(
            token,
            uploadData.bankJson,
            uploadData.examJson,
            uploadData.questionCount,
            uploadData.examCount,
            continuation) }

        setLoading(false)
        if (response.success) {
            showStatus(getString(R.string.cloud_upload_success, uploadData.questionCount, uploadData.examCount), true)
            resetForm()
        } else {
            // Same check as the download path: a login-expiry message logs out and refreshes the
            // UI.
            if (response.msg.contains("登录已过期")) {
                AuthPrefs.logout(this)
                updateUi()
            }
            showStatus(response.msg, false)
        }
    } catch (e: Exception) {
        setLoading(false)
        showStatus(getString(R.string.cloud_upload_failed, e.message ?: ""), false)
    }
}
