// Stand-in for the com.sina.http HTTP client SDK (not served by any registry): a request description that builds an OkHttp request.
package com.sina.http.request;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Url, headers, parameters and the class the response body is parsed into. {@link #build()} turns
 * it into an {@link okhttp3.Request} tagged with {@link #tag()}, so a dispatcher can run it on an
 * OkHttpClient and cancel it by that tag.
 */
public abstract class HttpRequest {

    private final String method;
    private String url;
    private Class<?> responseClass = Object.class;
    private Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    /** Body parameters of a POST, query parameters of a GET. */
    protected final Map<String, String> params = new LinkedHashMap<>();
    /** Always sent in the query. */
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();

    protected HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpRequest setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public String getUrl() {
        return url;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The tag given, else this request itself. */
    public Object tag() {
        return tag != null ? tag : this;
    }

    public Request build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        RequestBody body = createBody(urlBuilder);
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getKey() != null && header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder.method(method, body).build();
    }

    /**
     * Puts {@link #params} where the method wants them: in the query (returning null) or in a body.
     */
    protected abstract RequestBody createBody(HttpUrl.Builder urlBuilder);
}
