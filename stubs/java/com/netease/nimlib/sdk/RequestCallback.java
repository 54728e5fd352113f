// Stand-in for the NetEase NIM SDK (IM and sign-in cloud, not rebuilt): result of an asynchronous request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
