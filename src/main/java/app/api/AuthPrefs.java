package app.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login state of the cloud backup: the server's token under "jwt_token" and the user name under
 * "username".
 */
public final class AuthPrefs {
    public static final String PREFS_NAME = "auth";

    private AuthPrefs() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The saved token, or null when logged out. */
    public static String getSavedToken(Context context) {
        return getPrefs(context).getString("jwt_token", null);
    }

    /** Forgets the token and the user name, so the screen shows the login form again. */
    public static void logout(Context context) {
        getPrefs(context).edit().remove("jwt_token").remove("username").apply();
    }
}
