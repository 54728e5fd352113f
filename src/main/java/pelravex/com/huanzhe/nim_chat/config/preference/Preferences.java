/*
 * Saves the NIM login account and token into the private "nim_login" preferences file; each save
 * is applied asynchronously and replaces the previous value.
 */
package pelravex.com.huanzhe.nim_chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import pelravex.com.huanzhe.DemoCache;

/**
 * The NIM login kept on the phone: account and token.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        prefs().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    /**
     * Writes the token argument under the "token" key.
     */
    public static void saveUserPass(String token) {
        prefs().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("nim_login", Context.MODE_PRIVATE);
    }
}
