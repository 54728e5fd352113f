/*
 * Wraps the OkHttpUtils client in a lazily created singleton. It also builds POST requests whose
 * Authorization header carries the stored login token, which is read from MyPreferenceManager each
 * time a builder is made.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class MyOkHttpUtils extends OkHttpUtils{
        private static volatile MyOkHttpUtils mInstance;


        public MyOkHttpUtils(OkHttpClient okHttpClient) {
            super(okHttpClient);
        }

        /**
         * Double-checked locking on the volatile field creates the instance only once; every later
         * call returns that instance and ignores the client passed in.
         */
        public static MyOkHttpUtils initClient(OkHttpClient okHttpClient) {
            if (mInstance == null) {
                synchronized (MyOkHttpUtils.class) {
                    if (mInstance == null) {
                        mInstance = new MyOkHttpUtils(okHttpClient);
                    }
                }
            }
            return mInstance;
        }


        public static MyOkHttpUtils getInstance() {
            return initClient(null);
        }

        /**
         * MyPreferenceManager.init must have run first, or getInstance throws. A token that was
         * never stored gives an empty header value.
         */
        public static PostFormBuilder post() {
            return new PostFormBuilder().addHeader("Authorization", MyPreferenceManager.getInstance().getStringCache("KEY_TOKEN"));
        }

        public static PostStringBuilder postString() {
            return new PostStringBuilder().mediaType(MediaType.parse("application/json; charset=utf-8")).addHeader("Authorization", MyPreferenceManager.getInstance().getStringCache("KEY_TOKEN"));
        }


}
