package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import kotlin.text.StringsKt;

/**
 * Thin wrapper over OkHttp + Gson for talking to the custom server.
 */
public final class ApiClient {

    /** The system property quiz.server.url points the app at another server, e.g. a local stand-in. */
    static final String SERVER_BASE_URL = System.getProperty("quiz.server.url", "https://quiz-server.example");

    /** True when the placeholder has been replaced with a real https:// address. */
    public static final boolean isConfigured() {
        return !StringsKt.isBlank(SERVER_BASE_URL)
                && StringsKt.startsWith(SERVER_BASE_URL, "https://", false)
                && !StringsKt.contains(SERVER_BASE_URL, "REPLACE-WITH", false);
    }

    public static final MediaType JSON_MEDIA_TYPE = MediaType.Companion.get("application/json; charset=utf-8");

    /**
     * Names resolve through Ipv4Dns. callTimeout ends the whole call at 90 s, even though the
     * connect, read and write limits add up to 140 s.
     */
    public static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .dns(Ipv4Dns.INSTANCE)
            .connectTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .callTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    public static final Gson GSON = new Gson();

    /** Pull the "msg" field out of a JSON response body. */
    public static final String extractMessage(JsonObject obj) {
        JsonElement null_check;
        JsonElement it = null;
        if (obj != null) {
            if (obj.has("msg") && !obj.get("msg").isJsonNull()) {
                it = obj;
            }
            null_check = it;
        } else {
            null_check = null;
        }
        if (null_check != null) {
            JsonElement element = obj.get("msg");
            if (element != null) {
                return element.getAsString();
            }
        }
        return null;
    }

    /**
     * Posts the bank and exam JSON with their counts to /api/upload on the IO dispatcher.
     */
    public static Object uploadSnapshot(String token, String bankJson, String examJson, int questionCount, int examCount, Continuation<? super ApiResult> continuation) {
        // Both JSON payloads are sent as string properties, so the server receives them as text
        // nested in the body.
        JsonObject body = new JsonObject();
        body.addProperty("bankJson", bankJson);
        body.addProperty("examJson", examJson);
        body.addProperty("questionCount", Integer.valueOf(questionCount));
        body.addProperty("examCount", Integer.valueOf(examCount));
        return BuildersKt.withContext(Dispatchers.getIO(), new ApiPostRequest("/api/upload", body, token, null), continuation);
    }

    /** POST for callers already on the IO dispatcher: runs ApiPostRequest to its end on this thread. */
    public static ApiResult postRequest(String path, JsonObject body, String token) {
        return runToEnd(new ApiPostRequest(path, body, token, null));
    }

    /** GET for callers already on the IO dispatcher. */
    public static ApiResult get(String path, String token) {
        return runToEnd(new ApiGetRequest(path, token, null));
    }

    private static ApiResult runToEnd(Function2 request) {
        try {
            return (ApiResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
        } catch (InterruptedException e) {
            return new ApiResult("网络请求失败：" + e.getMessage());
        }
    }
}
