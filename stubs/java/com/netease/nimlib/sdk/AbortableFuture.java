// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): a pending request whose answer can be waited for or dropped.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
