/*
 * Sends a JSON POST to the configured server and maps the reply to an ApiResult. uploadSnapshot
 * runs it on the IO dispatcher through withContext. ApiClient.postRequest runs it to the end with
 * runBlocking on the caller's thread. In both cases invoke copies the request via create, and
 * invokeSuspend makes the blocking call without suspending. Unlike the GET, the token is optional,
 * and a successful reply keeps the server's "msg" when one is present. Non-zero codes and
 * Exceptions become failure results rather than thrown errors.
 */
package app.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.google.gson.JsonObject;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

/** 通用 JSON POST 请求。 */
public final class ApiPostRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create with the scope the copy runs in; invokeSuspend does not use it.
     */
    public Object scope;
    /**
     * Serialized by Gson only when invokeSuspend runs, so the JSON sent reflects this object's
     * contents at that moment.
     */
    public final JsonObject body;
    public final String path;
    public final String token;

    public ApiPostRequest(String path, JsonObject body, String token, Continuation continuation) {
        super(2, continuation);
        this.path = path;
        this.body = body;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy that holds the same path, body and token objects.
        ApiPostRequest apiPostRequest = new ApiPostRequest(this.path, this.body, this.token, continuation);
        apiPostRequest.scope = obj;
        return apiPostRequest;
    }

    @Override
    public final Object invoke(Object collectors, Object collectors2) {
        return ((ApiPostRequest) create((CoroutineScope) collectors, (Continuation) collectors2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure delivered as the resume value; the first run receives Unit.
        ResultKt.throwOnFailure($result);
        if (!ApiClient.isConfigured()) {
            return new ApiResult(false, "云端服务地址未配置，请先部署后端并填写服务器地址", null);
        }
        try {
            // The body goes out as UTF-8 JSON with ApiClient.JSON_MEDIA_TYPE, and the path is
            // appended to the base URL unchanged, so it needs its leading "/".
            Request.Builder builder = new Request.Builder()
                    .url(ApiClient.SERVER_BASE_URL.concat(this.path))
                    .post(RequestBody.Companion.create(ApiClient.GSON.toJson(this.body), ApiClient.JSON_MEDIA_TYPE));
            String token = this.token;
            // A null token sends no Authorization header, so the same request type serves calls
            // that need no login.
            if (token != null) {
                builder.addHeader("Authorization", "Bearer " + token);
            }
            Request httpRequest = builder.build();
            try {
                Response response = ApiClient.HTTP_CLIENT.newCall(httpRequest).execute();
                try {
                    ResponseBody body = response.body();
                    String rawBody = body != null ? body.string() : null;
                    if (rawBody == null) {
                        rawBody = "";
                    }
                    String bodyText = rawBody;
                    // A 401 returns before parsing, with a fixed expired-login message and null
                    // data.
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
                    // An empty body, for which Gson returns null, or invalid JSON leaves json
                    // null, and the code then becomes -1.
                    JsonObject json = (JsonObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                    int code = (json == null || !json.has("code")) ? -1 : json.get("code").getAsInt();
                    // Any code other than 0 fails, including a missing one; a 500 with {"code":5}
                    // and no msg, for example, gives "服务器错误（HTTP 500）".
                    if (code != 0) {
                        String serverMsg = ApiClient.extractMessage(json);
                        ApiResult result2 = new ApiResult(false, serverMsg != null ? serverMsg : "服务器错误（HTTP " + response.code() + "）", json);
                        response.close();
                        return result2;
                    }
                    // On code 0 the server's "msg" wins, so {"code":0,"msg":"ok"} reports "ok";
                    // only a missing msg gives "成功".
                    String serverMsg2 = ApiClient.extractMessage(json);
                    ApiResult result3 = new ApiResult(true, serverMsg2 != null ? serverMsg2 : "成功", json);
                    response.close();
                    return result3;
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
