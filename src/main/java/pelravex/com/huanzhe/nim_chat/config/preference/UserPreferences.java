/*
 * Reads and writes notification settings in the private "nim_user" preferences file. These are a
 * toggle that defaults to on, plus ring and vibrate flags that setStatusConfig saves and
 * getStatusConfig sets onto the config DemoCache supplies.
 */
package pelravex.com.huanzhe.nim_chat.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import pelravex.com.huanzhe.DemoCache;

/**
 * The user's message-notice settings: on/off, and ring and vibrate of the status-bar notice.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_RING = "status_ring";
    private static final String KEY_VIBRATE = "status_vibrate";

    public static boolean getNotificationToggle() {
        return prefs().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /** The saved config, or null when none was saved yet. */
    public static StatusBarNotificationConfig getStatusConfig() {
        // Only the ring key is checked, so before setStatusConfig has run once, callers get null
        // rather than defaults.
        if (!prefs().contains(KEY_RING)) return null;
        StatusBarNotificationConfig config = DemoCache.getNotificationConfig();
        // Both flags default to true when absent, so a missing vibrate key next to a saved ring
        // key reads as on.
        config.ring = prefs().getBoolean(KEY_RING, true);
        config.vibrate = prefs().getBoolean(KEY_VIBRATE, true);
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        prefs().edit().putBoolean(KEY_RING, config.ring).putBoolean(KEY_VIBRATE, config.vibrate).apply();
    }

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("nim_user", Context.MODE_PRIVATE);
    }
}
