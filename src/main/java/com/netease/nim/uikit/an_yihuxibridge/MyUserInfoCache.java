/*
 * Keeps users fetched from the server in a map keyed by lower-cased account and serves them to
 * name and avatar views, requesting over HTTP when an account is not cached. A single-user fetch
 * stores each user it gets and tells UserInfoHelper about it; a list load stores every entry and
 * tells observers only when asked. Single lookups try the patient endpoint first and fall back to
 * the doctor endpoint when that gives no user. The static myinfo holds the chosen patient:
 * getMyInfo sets it from the cache at once and again from the server reply.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import pelravex.com.huanzhe.SystemConfig;

/**
 * Cache of users (patients, family members, doctors) fetched from the server, with helpers that
 * show a user's name and avatar. Observers of UserInfoHelper hear of each user fetched.
 */
public class MyUserInfoCache {
    private static final MyUserInfoCache instance = new MyUserInfoCache();
    /** The patient now chosen (the account holder or a family member). */
    public static MyUserInfo myinfo = new MyUserInfo();

    /**
     * Keys are lower-cased in both put and getUserInfo, so lookups ignore case. Both methods are
     * synchronized, because HTTP callbacks and view code both use the map.
     */
    private final Map<String, MyUserInfo> users = new HashMap<>();
    private final Gson gson = new Gson();
    /**
     * The same default drawable is used while loading, for an empty address and on failure, so an
     * avatar view shows the default until the real picture arrives, or in its place.
     */
    private final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.nim_avatar_default)
            .showImageForEmptyUri(R.drawable.nim_avatar_default)
            .showImageOnFail(R.drawable.nim_avatar_default)
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Shape of a single-user reply: success "0" means data holds the user.
     */
    static class Res {
        String success;
        MyUserInfo data;
    }

    /**
     * Shape of a list reply, read the same way as Res.
     */
    static class ListRes {
        String success;
        List<MyUserInfo> data;
    }

    public static MyUserInfoCache getInstance() {
        return instance;
    }

    public synchronized MyUserInfo getUserInfo(String account) {
        // A null account gives null instead of failing in toLowerCase.
        return account == null ? null : users.get(account.toLowerCase());
    }

    private synchronized void put(MyUserInfo user) {
        // Requires a non-null id. fetch fills the id from the requested account when the reply has
        // none.
        users.put(user.id.toLowerCase(), user);
    }

    /** Fetches a patient, or else a doctor, of that account from the server into the cache. */
    public void getUserInfoFromRemote(final String account, final RequestCallback<MyUserInfo> callback) {
        // A null user from the patient endpoint (not found, an error code or an unreadable reply)
        // leads to a second request, this time for a doctor.
        fetch(ApiService.selectUserInfoByUsername, account, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo user) {
                if (user != null) {
                    if (callback != null) callback.onSuccess(user);
                } else {
                    // The caller's callback receives the doctor result directly, null included.
                    fetch(ApiService.selectDoctorInfoByUsername, account, callback);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
    }

    /** Fetches a patient (the holder or a family member) afresh; null when the server has none. */
    public void getUserInfoChild(String account, RequestCallback<MyUserInfo> callback) {
        fetch(ApiService.selectUserInfoByUsername, account, callback);
    }

    /**
     * Posts the account as "id" and makes exactly one callback call: onException on a network
     * error, otherwise onSuccess with the user or null. onFailed is not called from here.
     */
    private void fetch(String path, final String account, final RequestCallback<MyUserInfo> callback) {
        MyOkHttpUtils.post().url(SystemConfig.BaseUrl + path).addParams("id", account).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback != null) callback.onException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MyUserInfo user = null;
                        // A reply that is not JSON, or has no success "0", leaves user null
                        // instead of throwing out of the HTTP callback.
                        try {
                            Res res = gson.fromJson(response, Res.class);
                            if (res != null && "0".equals(res.success)) user = res.data;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (user != null) {
                            // Taking the id from the request lets put key the entry and gives
                            // observers a non-null account.
                            if (user.id == null) user.id = account;
                            put(user);
                            UserInfoHelper.notifyChanged(Collections.singletonList(user.id));
                        }
                        if (callback != null) callback.onSuccess(user);
                    }
                });
    }

    /** Makes the account holder the chosen patient. */
    public void getMyInfo() {
        getMyInfo(NimUIKit.getAccount());
    }

    /** Makes that patient the chosen one and refreshes it from the server. */
    public void getMyInfo(String account) {
        // A cached copy takes effect at once. The server copy replaces it later, and an empty or
        // failed reply leaves myinfo as it then stands.
        MyUserInfo cached = getUserInfo(account);
        if (cached != null) myinfo = cached;
        getUserInfoChild(account, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo user) {
                if (user != null) myinfo = user;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Fetches the family members and the doctors of the account holder; notify tells observers. */
    public void getAllFriendsFromServer(boolean notify) {
        // Both requests use the account holder's id and run independently, so their replies can
        // arrive in either order.
        loadList("/phms/acc/family/list", "fid", false, notify);
        loadList(ApiService.getFriendsDoctors, "patientId", true, notify);
    }

    /**
     * param names the form field that carries the account: "fid" for family members, "patientId"
     * for doctors.
     */
    private void loadList(String path, String param, final boolean doctors, final boolean notify) {
        MyOkHttpUtils.post().url(SystemConfig.BaseUrl + path).addParams(param, NimUIKit.getAccount()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ListRes res = gson.fromJson(response, ListRes.class);
                        // Any reply other than success "0" with a list leaves the cache,
                        // SystemConfig.docs and the observers untouched.
                        if (res == null || !"0".equals(res.success) || res.data == null) return;
                        List<String> accounts = new ArrayList<>();
                        for (MyUserInfo u : res.data) {
                            put(u);
                            accounts.add(u.id);
                        }
                        // A doctor list replaces SystemConfig.docs whole. A family list does not
                        // touch it.
                        if (doctors) SystemConfig.docs = accounts;
                        if (notify) UserInfoHelper.notifyChanged(accounts);
                    }
                });
    }

    public void setUserAvatar(Context context, String account, final ImageView imageView) {
        MyUserInfo user = getUserInfo(account);
        if (user != null) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), imageView, avatarOptions);
            return;
        }
        // The default picture shows at once. The remote lookup (patient, then doctor) may later
        // replace it with the real avatar.
        imageView.setImageResource(R.drawable.nim_avatar_default);
        getUserInfoFromRemote(account, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo u) {
                if (u != null) ImageLoader.getInstance().displayImage(u.getAvatar(), imageView, avatarOptions);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** Shows a picture by its address; a path on the server gets the file server in front. */
    public void setUserAvatarTemp(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.nim_avatar_default);
            return;
        }
        // An address with a scheme is used as it is. Anything else, for example
        // "/phms/sys/file/def_boy.png", gets ApiService.fileurl in front, which MyApplication sets
        // to the base URL.
        String uri = url.contains("://") ? url : ApiService.fileurl + url;
        ImageLoader.getInstance().displayImage(uri, imageView, avatarOptions);
    }

    public void setUserNick(String account, final TextView textView) {
        // Same cache-first pattern as setUserAvatar, but the view keeps its current text until the
        // server answers.
        MyUserInfo user = getUserInfo(account);
        if (user != null) {
            textView.setText(user.name);
            return;
        }
        getUserInfoFromRemote(account, new RequestCallback<MyUserInfo>() {
            @Override
            public void onSuccess(MyUserInfo u) {
                if (u != null) textView.setText(u.name);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public String getAlias(String account) {
        MyUserInfo user = getUserInfo(account);
        // Reads the cache only: an account not yet fetched gives null and starts no request.
        return user == null ? null : user.name;
    }

    /** Relation of the chosen patient to the account holder; empty for the holder. */
    public String getRelationship() {
        return MyPreferenceManager.getInstance().getStringCache(MyPreferenceManager.KEY_RELATIONSHIP);
    }

    /** Name of the chosen family member. */
    public String getFamilyNickname() {
        return MyPreferenceManager.getInstance().getStringCache(MyPreferenceManager.KEY_NAME);
    }
}
