// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): a future whose answer, fixed when made
// (failCode 0: success with result, else onFailed(failCode)), reaches its callback on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class MainThreadFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int failCode;

    public MainThreadFuture(T result, int failCode) {
        this.result = result;
        this.failCode = failCode;
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (failCode == 0) callback.onSuccess(result);
            else callback.onFailed(failCode);
        });
    }
}
