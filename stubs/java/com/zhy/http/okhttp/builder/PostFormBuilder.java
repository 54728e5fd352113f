// Replacement of the okhttputils library (com.zhy.http.okhttp): POST of form fields, multipart when files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) f.add(e.getKey(), e.getValue());
            }
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) m.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                String type = URLConnection.guessContentTypeFromName((String) f[1]);
                m.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), (File) f[2]));
            }
            body = m.build();
        }
        return new RequestCall(requestBuilder().url(url).post(body).build());
    }
}
