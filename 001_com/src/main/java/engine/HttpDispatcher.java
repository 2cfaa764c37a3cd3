package engine;

import android.text.TextUtils;

import app.config3.AppConfig;
import app.cookie.CookieStore;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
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
