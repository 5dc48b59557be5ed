/*
 * Fills the cloud upload screen's two status texts: local question and exam counts read from the
 * database on the IO dispatcher, then, only when a token is saved, the latest cloud snapshot
 * fetched from the status endpoint. The view writes happen back on the caller's context after each
 * IO block returns.
 */
@file:JvmName("CloudUploadStatusLoader")

package app.ui

import app.api.ApiClient
import app.api.ApiGetRequest
import app.api.AuthPrefs
import com.tormetia.app.CloudUploadActivity
import com.tormetia.app.R
import com.tormetia.app.data.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCloudUploadStatus(activity: CloudUploadActivity) {
    val dao = AppDatabase.getInstance(activity).questionDao()
    // The destructured result supplies the question count first and the exam count second.
    val (questionCount, examCount) = withContext(Dispatchers.IO) {
        dao.totalQuestionsCoroutine()
    }
    activity.binding.localCountsText.text = activity.getString(R.string.local_library_counts, questionCount, examCount)

    // Without a stored token the cloud status is not queried
    val token = AuthPrefs.getSavedToken(activity) ?: return
    val response = withContext(Dispatchers.IO) {
        ApiClient.get("/api/status", token)
    }
    val payload = response.data
    // The snapshot summary is shown only when the request succeeded and the snapshot key is
    // present and not JSON null. Every other case shows the no-data text.
    activity.binding.cloudStatusText.text = if (response.success && payload?.has("snapshot") == true && !payload.get("snapshot").isJsonNull) {
        val snapshot = payload.getAsJsonObject("snapshot")
        // Date(Long) reads this value as epoch milliseconds.
        val updatedAt = snapshot.get("updatedAt").asLong
        // Formatting uses the device's default time zone, so an updatedAt of 0 shows as 1970-01-01
        // 00:00 only in UTC.
        val updatedText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(updatedAt))
        activity.getString(
            R.string.cloud_latest_version_summary,
            updatedText,
            snapshot.get("questionCount").asInt,
            snapshot.get("examCount").asInt
        )
    } else {
        activity.getString(R.string.cloud_no_data)
    }
}
