// Stand-in for the com.sina.http HTTP client SDK (not served by any registry): GET request, parameters in the query.
package com.sina.http.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest extends e_2 {

    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected RequestBody createBody(HttpUrl.Builder urlBuilder) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return null;
    }
}
