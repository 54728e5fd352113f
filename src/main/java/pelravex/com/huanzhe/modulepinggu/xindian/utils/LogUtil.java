package pelravex.com.huanzhe.modulepinggu.xindian.utils;

import android.util.Log;

/**
 * Error log lines; the long form splits a long message into several lines.
 */
public class LogUtil {
    private static final int MAX = 3000;

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, boolean split) {
        String s = String.valueOf(msg);
        if (!split) {
            Log.e(tag, s);
            return;
        }
        for (int i = 0; i < s.length(); i += MAX) {
            Log.e(tag, s.substring(i, Math.min(s.length(), i + MAX)));
        }
    }
}
