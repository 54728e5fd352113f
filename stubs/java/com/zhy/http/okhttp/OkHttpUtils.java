// Replacement of the okhttputils library (com.zhy.http.okhttp), not served by a registry: entry point on okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        client = okHttpClient != null ? okHttpClient : new OkHttpClient();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) instance = new OkHttpUtils(null);
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Only GET, form POST and string POST are offered here; the library also has builders such as
     * postFile, head, delete, put and patch.
     */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
