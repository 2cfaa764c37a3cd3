// Stand-in for the com.sina.http HTTP client SDK (not served by any registry): POST request, parameters as a form body.
package com.sina.http.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class PostRequest extends e_2 {

    public PostRequest(String url) {
        super(url, "POST");
    }

    @Override
    protected RequestBody createBody(HttpUrl.Builder urlBuilder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        return form.build();
    }
}
