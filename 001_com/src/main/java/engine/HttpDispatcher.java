package engine;

import android.text.TextUtils;

import app.config3.AppConfig;
import app.cookie.CookieStore;
import callback.ResponseCallback;
import com.google.gson.Gson;
import com.sina.http.request.HttpRequest;
import http.HttpResponse2;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the one OkHttp client of the app. Cookies go through the app's CookieStore, and when the
 * "application" prefs turn use_config_host on, every request, whatever host it names, is sent to
 * config_host instead (scheme, host and port; path and query stay).
 */
public class HttpDispatcher {
    private static volatile HttpDispatcher instance;

    private final OkHttpClient client;

    private HttpDispatcher() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        CookieStore.getInstance().saveCookies(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return CookieStore.getInstance().loadCookies(url);
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(toConfigHost(request.url())).build());
                    }
                })
                .build();
    }

    public static HttpDispatcher getInstance() {
        if (instance == null) {
            synchronized (HttpDispatcher.class) {
                if (instance == null) {
                    instance = new HttpDispatcher();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Runs a com.sina.http request on the client and tells the callback (which may be null) on the
     * client's thread: the body is parsed with Gson into the request's response class (String
     * gives the raw body); a failed call, an unreadable body or a status outside 2xx is an error.
     */
    @SuppressWarnings("unchecked")
    public void execute(final HttpRequest request, final ResponseCallback callback) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onResponse(false, new HttpResponse2<Object>(0, null, null, e), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, String> headers = new HashMap<String, String>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                Object body = null;
                Exception error = null;
                try {
                    String text = response.body() == null ? null : response.body().string();
                    Class<?> type = request.getResponseClass();
                    body = text == null || type == String.class ? text : new Gson().fromJson(text, type);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                HttpResponse2<Object> result = new HttpResponse2<Object>(response.code(), body, headers, error);
                if (callback != null) {
                    callback.onResponse(result.isSuccessful(), result, null);
                }
            }
        });
    }

    /**
     * The url moved to the configured host, or the url itself when no host is configured.
     */
    public static HttpUrl toConfigHost(HttpUrl url) {
        AppConfig config = AppConfig.getInstance();
        String host = config.getConfigHost();
        if (!config.shouldUseConfigHost() || TextUtils.isEmpty(host)) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(host.contains("://") ? host : "http://" + host);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * Cancels every queued or running call tagged with this request object.
     */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag == call.request().tag()) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag == call.request().tag()) {
                call.cancel();
            }
        }
    }
}
