// Replacement of the NetEase NIM UIKit user-info observers (not served by a registry): tells observers, on the
// main thread, which accounts' info changed.
package com.netease.nim.uikit.uinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    public interface UserInfoObserver {
        void onUserInfoChanged(List<String> accounts);
    }

    private final List<UserInfoObserver> observers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized void registerObserver(UserInfoObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public synchronized void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }

    public void notifyObservers(final List<String> accounts) {
        handler.post(() -> {
            List<UserInfoObserver> copy;
            synchronized (UserInfoObservable.this) {
                copy = new ArrayList<>(observers);
            }
            for (UserInfoObserver o : copy) o.onUserInfoChanged(accounts);
        });
    }
}
