// Stand-in for the NetEase NIM SDK (IM and sign-in cloud, not rebuilt): holds the services and the notice settings.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Each class is made once by reflection and cached, while the SDK returns its own implementations
 * of service interfaces.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig notificationConfig;

    public static synchronized <T> T getService(Class<T> type) {
        Object s = services.get(type);
        if (s == null) {
            try {
                s = type.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            services.put(type, s);
        }
        return type.cast(s);
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static boolean isNotificationOn() {
        return notificationOn;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return notificationConfig;
    }
}
