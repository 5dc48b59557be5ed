/*
 * Holds the outcome of one server call: whether it succeeded, a message ready for display, and the
 * parsed JSON reply if there is one. Equality and hashing use all three fields.
 */
package app.api;

import com.google.gson.JsonObject;

/**
 * 统一的 API 调用结果。
 */
public final class ApiResult {

    public final boolean success;
    public final String msg;
    /**
     * Can be null, for example after a 401 or a network error, where no reply was parsed.
     */
    public final JsonObject data;

    public ApiResult(boolean success, String msg, JsonObject data) {
        Q0.g_2.e("msg", msg);
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Shorthand for a failure with no data, used for network errors.
     */
    public ApiResult(String msg) {
        this(false, msg, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ApiResult) {
                ApiResult apiResult = (ApiResult) o;
                if (this.success != apiResult.success || !Q0.g_2.a(this.msg, apiResult.msg) || !Q0.g_2.a(this.data, apiResult.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.success) * 31;
        // msg is dereferenced here, so it must not be null.
        int i = (this.msg.hashCode() + hashCode) * 31;
        JsonObject jsonObject = this.data;
        return i + (jsonObject != null ? jsonObject.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApiResult(success=" + this.success + ", msg=" + this.msg + ", data=" + this.data + ")";
    }
}
