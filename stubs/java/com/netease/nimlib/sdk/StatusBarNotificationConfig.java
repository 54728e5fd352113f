// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): settings of the status-bar message notices.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
}
