/*
 * Posts username, email and password as JSON to the send-code endpoint on IO without a token. It
 * then disables resending and toasts the server message, and on success starts the button
 * countdown.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.tormetia.app.CloudUploadActivity
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CloudUploadActivity.sendVerificationCodeCoroutine(username: String, email: String, password: String) {
    val json = JsonObject().apply {
        addProperty("username", username)
        addProperty("email", email)
        addProperty("password", password)
    }

    val response =
        withContext(Dispatchers.IO) {
            ApiClient.postRequest("/api/send-code", json, null)
        }

    setResendEnabled(false)
    showToast(response.msg)
    if (response.success) {
        val resendButton = binding.sendCodeButton  // 复制到本地变量
        // The countdown runs as a separate job in the lifecycle scope, so this function returns
        // without waiting for it.
        lifecycleScope.launch {
            codeCountdown(resendButton)
        }
    }
}
