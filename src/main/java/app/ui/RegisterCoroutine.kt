/*
 * Posts the registration fields as JSON to /api/register on IO. It then ends the busy state and
 * either passes the result to handleLoginResponse or toasts the server message.
 */
package app.ui

import app.api.ApiClient
import com.google.gson.JsonObject
import com.tormetia.app.CloudUploadActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 提交注册请求，成功后以输入的用户名处理登录结果
suspend fun CloudUploadActivity.registerCoroutine(
    username: String,
    email: String,
    password: String,
    code: String
) {
    val body = JsonObject().apply {
        addProperty("username", username)
        addProperty("email", email)
        addProperty("password", password)
        addProperty("code", code)
    }

    val result = withContext(Dispatchers.IO) {
        ApiClient.postRequest("/api/register", body, null)
    }

    // Re-enabled on both outcomes (false ends the busy state), and only after the request has
    // returned.
    setPrimaryEnabled(false)

    if (result.success) {
        // Unlike login, this always passes the typed username rather than one from the response.
        CloudUploadActivity.handleLoginResponse(this, result, username)
    } else {
        showToast(result.msg)
    }
}
