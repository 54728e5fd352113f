// Stand-in for the NetEase NIM SDK (sign-in cloud, not rebuilt): an account (the stand-in checks no token).
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;

    public LoginInfo(String account, String token) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
