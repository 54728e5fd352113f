/*
 * Holds process-wide static state: the application context, the logged-in account and a
 * notification config built on first request. The values last only as long as the process; nothing
 * here saves them.
 */
package pelravex.com.huanzhe;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import pelravex.com.huanzhezhongmu.R;

/**
 * App-wide state of the NIM session: the logged-in account and the default notice settings.
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context c) {
        // Only the application context is kept, so holding it in a static field does not keep an
        // activity alive.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        // Built on the first call and reused after that. Tapping a notice opens MainActivity.
        if (notificationConfig == null) {
            notificationConfig = new StatusBarNotificationConfig();
            notificationConfig.notificationEntrance = MainActivity.class;
            notificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
        }
        return notificationConfig;
    }
}
