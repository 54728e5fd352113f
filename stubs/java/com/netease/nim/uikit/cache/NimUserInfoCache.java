// Replacement of the NetEase NIM UIKit user cache (not served by a registry): names from the provider handed to NimUIKit.init.
package com.netease.nim.uikit.cache;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public String getAlias(String account) {
        UserInfoProvider p = NimUIKit.getUserInfoProvider();
        UserInfoProvider.UserInfo u = p != null ? p.getUserInfo(account) : null;
        return u != null ? u.getName() : null;
    }
}
