// Stand-in for the NetEase NIM SDK (sign-in cloud, not rebuilt): login succeeds for any non-empty account; logout ends it.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.MainThreadFuture;

public class AuthService {
    public static final int CODE_NO_ACCOUNT = 404;
    private volatile String loggedIn;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        boolean ok = info != null && !TextUtils.isEmpty(info.getAccount());
        if (ok) loggedIn = info.getAccount();
        return new MainThreadFuture<>(info, ok ? 0 : CODE_NO_ACCOUNT);
    }

    public void logout() {
        loggedIn = null;
    }

    public String getLoginAccount() {
        return loggedIn;
    }
}
