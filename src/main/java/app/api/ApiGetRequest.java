/*
 * Performs one authenticated GET against the configured server and turns every outcome into an
 * ApiResult instead of throwing. ApiClient.get hands an instance to runBlocking, which calls
 * invoke with a scope and a continuation. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. invokeSuspend does all the work synchronously on the calling thread and has
 * no suspension point. The result covers an unconfigured server, a 401, a reply whose JSON "code"
 * is 0, any other reply, and an Exception from the network or from reading the body.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.gson.JsonObject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/** 通用 GET 请求。 */
public final class ApiGetRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope the copy runs in; invokeSuspend never reads it.
     */
    public Object scope;
    public final String path;
    public final String token;

    public ApiGetRequest(String path, String token, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.token = token;
    }

    /**
     * Each start gets its own instance with the same path and token, so one ApiGetRequest can be
     * run more than once.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApiGetRequest apiGetRequest = new ApiGetRequest(this.path, this.token, continuation);
        apiGetRequest.scope = obj;
        return apiGetRequest;
    }

    @Override
    public final Object invoke(Object collectors, Object collectors2) {
        return ((ApiGetRequest) create((CoroutineScope) collectors, (Continuation) collectors2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure; on the first run the argument is
        // Unit.
        ResultKt.throwOnFailure($result);
        // Checked before any network work, so an unconfigured server never sends a request.
        if (!ApiClient.isConfigured()) {
            return new ApiResult(false, "云端服务地址未配置，请先部署后端并填写服务器地址", null);
        }
        try {
            // The path is appended to the base URL as it stands, so it needs its leading "/";
            // "api/x" would run straight into the host name.
            Request request = new Request.Builder()
                    .url(ApiClient.SERVER_BASE_URL.concat(this.path))
                    .addHeader("Authorization", "Bearer ".concat(this.token))
                    .get()
                    .build();
            Response response = ApiClient.HTTP_CLIENT.newCall(request).execute();
            try {
                ResponseBody body = response.body();
                // The whole body is read into memory; a missing body becomes "" so that parsing
                // below still runs.
                String rawBody = body != null ? body.string() : null;
                if (rawBody == null) {
                    rawBody = "";
                }
                String bodyText = rawBody;
                // 401 is checked before parsing, so any server message is dropped and data stays
                // null for an expired login.
                if (response.code() == 401) {
                    ApiResult result = new ApiResult(false, "登录已过期，请重新登录", null);
                    response.close();
                    return result;
                }
                // A body that is not a JSON object is treated as missing.
                Object parsed;
                try {
                    parsed = (JsonObject) ApiClient.GSON.fromJson(bodyText, JsonObject.class);
                } catch (Throwable parseError) {
                    parsed = ResultKt.createFailure(parseError);
                }
                // Gson returns null for an empty string, and a parse error is wrapped as a Result
                // failure; both cases leave json null.
                JsonObject json = (JsonObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                // -1 stands for "no code": {"code":3} gives 3 and {"msg":"x"} gives -1, and both
                // fail below. A non-numeric code makes getAsInt throw, which ends in the catch
                // below.
                int code = (json == null || !json.has("code")) ? -1 : json.get("code").getAsInt();
                // Only code 0 counts as success, whatever the HTTP status, and the success message
                // is fixed rather than taken from "msg".
                if (code == 0) {
                    ApiResult apiResult = new ApiResult(true, "成功", json);
                    response.close();
                    return apiResult;
                }
                String serverMsg = ApiClient.extractMessage(json);
                // Falls back to the HTTP status when there is no usable "msg"; an HTML 502 page,
                // for example, gives "服务器错误（HTTP 502）".
                ApiResult result2 = new ApiResult(false, serverMsg != null ? serverMsg : "服务器错误（HTTP " + response.code() + "）", json);
                response.close();
                return result2;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    try {
                        CloseableKt.closeFinally(response, th);
                        throw th2;
                    } catch (Exception e) {
                        Exception error = e;
                        String message = error.getMessage();
                        if (message == null) {
                            message = "请检查网络或服务器地址";
                        }
                        return new ApiResult("网络请求失败：" + message);
                    }
                }
            }
        } catch (Exception e2) {
            Exception error = e2;
            String message2 = error.getMessage();
            if (message2 == null) {
                message2 = "请检查网络或服务器地址";
            }
            return new ApiResult("网络请求失败：" + message2);
        }
    }
}
