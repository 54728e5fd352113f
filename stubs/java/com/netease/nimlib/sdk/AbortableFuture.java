// Stand-in for the NetEase NIM SDK (IM cloud, not rebuilt): a pending request whose answer goes to a callback.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
