/*
 * Fetches the cloud snapshot for a token, reads its JSON fields and totals the local questions and
 * exam records. It then shows a two-card dialog that hands the data to MergeRestoreListener or
 * ReplaceRestoreListener. A failed response, an expired login or an empty snapshot ends with a
 * status message instead of the dialog.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tormetia.app.CloudUploadActivity
import com.tormetia.app.R
import com.tormetia.app.data.AppDatabase
import app.api.ApiClient
import app.binding.CardBinding
import app.api.AuthPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fetches the token's snapshot and offers the download modes. Every exit path clears the
 * loading state first.
 */
suspend fun CloudUploadActivity.downloadSnapshotCoroutine(token: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            ApiClient.get("/api/download", token)
        }

        if (!response.success) {
            setLoading(false)
            // A failure message containing this text logs the user out and refreshes the UI before
            // the message is shown.
            if (response.msg.contains("登录已过期")) {
                AuthPrefs.logout(this)
                updateUi()
            }
            showStatus(response.msg, false)
            return
        }

        // An absent or JSON-null snapshot gives null, so both cases reach the same empty status
        // below.
        val snapshot = response.data?.takeIf { it.has("snapshot") && !it.get("snapshot").isJsonNull }
            ?.getAsJsonObject("snapshot")

        if (snapshot == null) {
            setLoading(false)
            showStatus(getString(R.string.cloud_download_empty), false)
            return
        }

        // Each field may be absent or null: counts default to 0, and a missing updatedAt shows the
        // current time.
        val bankJson = snapshot.get("bankJson")?.takeUnless { it.isJsonNull }?.asString
        val examJson = snapshot.get("examJson")?.takeUnless { it.isJsonNull }?.asString
        val questionCount = snapshot.get("questionCount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val examCount = snapshot.get("examCount")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val updatedAt = snapshot.get("updatedAt")?.takeUnless { it.isJsonNull }?.asLong ?: System.currentTimeMillis()
        val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(java.util.Date(updatedAt))

        // Either JSON string having content is enough to offer the dialog.
        if (bankJson.isNullOrBlank() && examJson.isNullOrBlank()) {
            setLoading(false)
            showStatus(getString(R.string.cloud_download_empty), false)
            return
        }

        // 查询本地已有的题库和记录数量
        val dao = AppDatabase.getInstance(this@downloadSnapshotCoroutine).questionDao()
        // Totals the question counts across subjects and the number of exam records, then passes
        // the pair only to the replace listener.
        val localCounts = withContext(Dispatchers.IO) {
            val subjects = dao.getAllSubjectsWithCounts()
            val totalQuestions = subjects.sumOf { it.questionCount }
            val totalRecords = dao.getExamRecords().size
            Pair(totalQuestions, totalRecords)
        }

        setLoading(false)

        // 自定义对话框布局
        val cardBinding = CardBinding.inflate(layoutInflater)

        // 设置说明文字
        cardBinding.titleView.text = getString(R.string.cloud_upload_by_device, dateStr, questionCount, examCount)

        val dialog = AlertDialog.Builder(this@downloadSnapshotCoroutine)
            .setTitle(R.string.select_download_mode)
            .setView(cardBinding.root as View)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

        // 点击事件处理器
        (cardBinding.firstCard as View).setOnClickListener(MergeRestoreListener(dialog, this@downloadSnapshotCoroutine, bankJson, examJson))
        (cardBinding.secondCard as View).setOnClickListener(ReplaceRestoreListener(dialog, this@downloadSnapshotCoroutine, bankJson, examJson, localCounts, questionCount, examCount))

        dialog.show()
    } catch (e: Exception) {
        setLoading(false)
        showStatus(getString(R.string.cloud_download_failed, e.message ?: ""), false)
    }
}
