// Replacement of the NetEase NIM UIKit user-info helper (not served by a registry): one app-wide UserInfoObservable;
// whoever changes user info calls notifyChanged with the accounts changed.
package com.netease.nim.uikit.uinfo;

import java.util.List;

public class UserInfoHelper {
    private static final UserInfoObservable observable = new UserInfoObservable();

    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        observable.unregisterObserver(observer);
    }

    public static void notifyChanged(List<String> accounts) {
        observable.notifyObservers(accounts);
    }
}
