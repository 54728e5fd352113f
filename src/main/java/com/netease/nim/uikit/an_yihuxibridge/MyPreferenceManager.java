/*
 * Keeps app settings and login data in one private SharedPreferences file, keyed by the KEY_
 * constants. init must be called with a Context before getInstance, which otherwise throws. The
 * preferences object and its single editor are static and shared by all callers, and each setter
 * writes through that editor and then commits.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;

public class MyPreferenceManager {
    public static final String KEY_MY_OUTTIME = "KEY_MY_OUTTIME";

    public static final String PREFERENCE_NAME = "saveInfo";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_TOKEN_NEW = "KEY_TOKEN_NEW";
    public static final String KEY_AVATAR = "KEY_AVATAR";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_IDCARD = "KEY_IDCARD";
    public static final String KEY_PASS = "KEY_PASS";
    public static final String KEY_RELATIONSHIP = "KEY_RELATIONSHIP";
    public static final String KEY_CHAT_ID = "KEY_CHAT_ID";
    public static final String KEY_UNREAD_MESSAGE = "KEY_UNREAD_MESSAGE";
    public static final String KEY_AUTO_UPDATE = "KEY_AUTO_UPDATE";
    public static final String KEY_DOWNLOAD_ID ="KEY_DOWNLOAD_ID";
    public static final String KEY_MYINFO_CACHE = "KEY_MYINFO_CACHE";//账户信息缓存
    //首次登录标记
    public static final String KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN";
    //app首次使用标记
    public static final String KEY_FIRST_USE = "KEY_FIRST_USE";
    public static final String KEY_FENGLIU = "KEY_FENGLIU";
    public static final String KEY_NEW_SYSMESSAGE = "KEY_NEW_SYSMESSAGE";

    /**
     * Replaced on every init call; it is used only to show the toast in getStringCache.
     */
    private static Context context;
    private static MyPreferenceManager mPreferencemManager;
    private static SharedPreferences.Editor editor;
    private static SharedPreferences mSharedPreferences;

    /**
     * Only the first call builds the instance and opens the file; later calls just swap the stored
     * context.
     */
    public static synchronized void init(Context cxt) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new MyPreferenceManager(cxt);
        }
        context = cxt;
    }

    public static synchronized MyPreferenceManager getInstance() {
        if (mPreferencemManager == null) {
            throw new RuntimeException("please init first!");
        }

        return mPreferencemManager;
    }

    private MyPreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * True when the cached chat ID equals the account logged into the NIM kit. An empty cached ID
     * also triggers the re-login toast.
     */
    public boolean isMianacc(){
        return getInstance().getStringCache(KEY_CHAT_ID).equals(NimUIKit.getAccount());
    }

    public boolean getBooleanCache(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * commit writes to disk before it returns, so these setters can block the calling thread.
     */
    public void setBooleanCache(String key, boolean cache) {
        editor.putBoolean(key, cache);
        editor.commit();
    }

    public String getStringCache(String key, String def) {
        return mSharedPreferences.getString(key, def);
    }

    /**
     * A missing key reads as the empty string. For KEY_CHAT_ID an empty value also shows a long
     * toast asking the user to log in again.
     */
    public String getStringCache(String key) {
        String cache = mSharedPreferences.getString(key, "");
        if(TextUtils.isEmpty(cache)&&key.equals(KEY_CHAT_ID)){
            Toast.makeText(context,"登录信息已失效，请重新登录客户端！",
                    Toast.LENGTH_LONG).show();
        }
        return cache;
    }

    public void setStringCache(String key, String cache) {
        editor.putString(key, cache);
        editor.commit();
    }

    /**
     * A missing key reads as -1, so callers cannot tell it apart from a stored -1.
     */
    public int getIntCache(String key) {
        return mSharedPreferences.getInt(key, -1);
    }

    public void setIntCache(String key, int cache) {
        editor.putInt(key, cache);
        editor.commit();
    }
}
