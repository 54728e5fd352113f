/*
 * Supplies the NIM SDK with user names, avatars and team icons for chat screens and message
 * notifications. User records come from MyUserInfoCache, and a cache miss starts a remote fetch.
 * Notification bitmaps are taken only from ImageLoaderKit's cache, so that no slow image load
 * delays the notification. Team nicknames come from TeamDataCache, with NimUserInfoCache as
 * fallback.
 */
package com.netease.nim.uikit.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.an_yihuxibridge.MyUserInfoCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

// 用户自定义头像，昵称获取接口

public class MyUserInfoProvider implements UserInfoProvider {

    /**
     * Used only to load the default group drawable in getTeamIcon.
     */
    private Context context;

    public MyUserInfoProvider(Context ctx) {
        context = ctx;
    }

    @Override
    public UserInfo getUserInfo(String account) {

        // On a miss it requests the user from the server with no callback and then reads the cache
        // again. The result stays null unless the cache holds the user by that second read.
        UserInfo user = MyUserInfoCache.getInstance().getUserInfo(account);
        if (user == null) {
            //去开发者平台服务器取
            MyUserInfoCache.getInstance().getUserInfoFromRemote(account, null);
            user = MyUserInfoCache.getInstance().getUserInfo(account);
        }

        return user;
    }

    @Override
    public int getDefaultIconResId() {
        return R.drawable.nim_avatar_default;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(String account) {
        /**
         * 注意：这里最好从缓存里拿，如果读取本地头像可能导致UI进程阻塞，导致通知栏提醒延时弹出。
         */
        UserInfo user =  getUserInfo(account);
        Log.e("MyUserInfoProvider","getAvatarForMessageNotifierUserInfo: " + String.valueOf(user==null));
        Log.e("MyUserInfoProvider","getAvatarForMessageNotifierUserInfo: " + (user != null ? user.getAvatar() : null));

        // Null when no user is found or the avatar bitmap is not cached yet.
        return user != null ? ImageLoaderKit.getNotificationBitmapFromCache(user.getAvatar()) : null;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        // P2P names come from MyUserInfoCache aliases and team names fall back to
        // NimUserInfoCache. Any other session type leaves nick null.
        if (sessionType == SessionTypeEnum.P2P) {
            nick = MyUserInfoCache.getInstance().getAlias(account);
            Log.e("MyUserInfoProvider","getDisplayNameForMessageNotifier: " + nick);
        } else if (sessionType == SessionTypeEnum.Team) {
            nick = TeamDataCache.getInstance().getTeamNick(sessionId, account);
            if (TextUtils.isEmpty(nick)) {
                nick = NimUserInfoCache.getInstance().getAlias(account);
            }
        }
        // 返回null，交给sdk处理
        if (TextUtils.isEmpty(nick)) {
            return null;
        }

        return nick;
    }

    @Override
    public Bitmap getTeamIcon(final String teamId) {
        /**
         * 注意：这里最好从缓存里拿，如果读取本地头像可能导致UI进程阻塞，导致通知栏提醒延时弹出。
         */
        Team t = TeamDataCache.getInstance().getTeamById(teamId);
        // Uses the team's own icon when its bitmap is cached. Otherwise it falls back to the
        // bundled group avatar, or null if that drawable is not a BitmapDrawable.
        if (t != null) {
            Bitmap bm = ImageLoaderKit.getNotificationBitmapFromCache(t.getIcon());
            if (bm != null) {
                return bm;
            }
        }

        Drawable drawable = context.getResources().getDrawable(R.drawable.nim_avatar_group);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        return null;
    }
}
