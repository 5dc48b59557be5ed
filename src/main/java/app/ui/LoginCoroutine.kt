package app.ui

import app.api.ApiClient
import com.google.gson.JsonObject
import com.tormetia.app.CloudUploadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 提交登录请求，成功后优先使用服务器返回的用户名处理登录结果
suspend fun CloudUploadActivity.loginCoroutine(account: String, password: String) {
    val body = JsonObject().apply {
        addProperty("account", account)
        addProperty("password", password)
    }

    val result = withContext(Dispatchers.IO) {
        ApiClient.postRequest("/api/login", body, null)
    }

    // Re-enabled on both outcomes (false ends the busy state), and only after the request has
    // returned.
    setPrimaryEnabled(false)

    if (result.success) {
        // 服务器返回了用户名时使用它，否则使用输入的账号
        val username = result.data
            ?.takeIf { it.has("username") }
            ?.get("username")
            ?.takeUnless { it.isJsonNull }
            ?.asString
            ?: account

        // Falls back to the typed account when data is null or has no username, or a JSON null.
        CloudUploadActivity.handleLoginResponse(this, result, username)
    } else {
        showToast(result.msg)
    }
}
