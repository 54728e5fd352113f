// Replacement of the okhttputils library (com.zhy.http.okhttp): the parts every request builder shares.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Unlike the library's builder, this one has no id or tag setter.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String value) {
        params.put(key, value);
        return (T) this;
    }

    protected Request.Builder requestBuilder() {
        Request.Builder b = new Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getValue() != null) b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    public abstract RequestCall build();
}
