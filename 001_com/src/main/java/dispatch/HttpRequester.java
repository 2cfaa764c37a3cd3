package dispatch;

import android.text.TextUtils;

import api.request.ApiBase;
import callback.RequestListener;
import callback.ResponseCallback;
import engine.HttpDispatcher;
import http.HttpResponse2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends an ApiBase with OkHttp. The URL is what getSignKey() gives (buildUri(), or a signed URL),
 * or buildUri() when an override only signs (e.g. sets a header). A request host set with setHost
 * replaces the URL's host. Method 1 posts the params as a form, any other method is a GET. Host
 * names resolve through the request's DnsConfig. The request object is the call's tag, so
 * HttpDispatcher.cancel(api) finds it.
 */
public class HttpRequester implements Requester {

    @Override
    public void send(final ApiBase api, final ResponseCallback callback, final RequestListener listener) {
        Request request;
        try {
            request = buildRequest(api);
        } catch (Exception e) {
            callback.onResponse(false, new HttpResponse2<String>(0, null, null, e), listener);
            return;
        }
        HttpDispatcher.getInstance().getClient().newBuilder().dns(api.getDnsConfig()).build()
                .newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResponse(false, new HttpResponse2<String>(0, null, null, e), listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, String> headers = new HashMap<String, String>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                String body = null;
                Exception error = null;
                try {
                    ResponseBody responseBody = response.body();
                    body = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                api.setHttpStatus(response.code());
                api.putServerHeaders(headers);
                HttpResponse2<String> result = new HttpResponse2<String>(response.code(), body, headers, error);
                callback.onResponse(result.isSuccessful(), result, listener);
            }
        });
    }

    private Request buildRequest(ApiBase api) throws Exception {
        String url = api.getSignKey();
        if (url == null || !url.startsWith("http")) {
            url = api.buildUri();
        }
        HttpUrl httpUrl = HttpUrl.get(url);
        if (!TextUtils.isEmpty(api.getHost())) {
            String host = api.getHost();
            HttpUrl target = HttpUrl.get(host.contains("://") ? host : (api.isSsl() ? "https://" : "http://") + host);
            httpUrl = httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).tag(api);
        for (Map.Entry<String, String> header : api.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (!api.getCookies().isEmpty()) {
            StringBuilder cookie = new StringBuilder();
            for (Map.Entry<String, String> entry : api.getCookies().entrySet()) {
                if (cookie.length() > 0) {
                    cookie.append("; ");
                }
                cookie.append(entry.getKey()).append('=').append(entry.getValue());
            }
            builder.header("Cookie", cookie.toString());
        }
        if (api.getRequestMethod() == 1) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : api.getParams().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        return builder.build();
    }
}
