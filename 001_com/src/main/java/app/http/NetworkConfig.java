/*
 * Configures and builds the OkHttp client. On the first ensureInitialized call, the timeouts, DNS,
 * SSL settings and priorities inherited from BaseHttpConfig, plus a cookie jar, are applied to a
 * builder. The same step creates an unbounded thread pool wrapped in a PriorityDispatcher and
 * publishes the built client and dispatcher together through NetworkManager, where RequestExecutor
 * later finds them. The response cache is created lazily by getCache unless setCache supplied one.
 * Setters return the config for chaining, and they must run before the first ensureInitialized,
 * because the client is built only once.
 */
package app.http;

import android.app.Application;

import app.http.base.BaseHttpConfig;
import app.http.base.HttpConfig;
import app.cache.CachePolicy;
import app.http.cache.HttpCache;
import app.http.cache.impl.DefaultHttpCache;
import app.network.NetworkHolder;
import app.network.NetworkManager;
import app.network.PriorityDispatcher;
import app.fragment.ThreadUtils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * 参数配置
 */
public class NetworkConfig extends BaseHttpConfig<OkHttpClient.Builder> {

    OkHttpClient.Builder builder;
    private CookieJar cookieJar;
    private volatile HttpCache cache;

    /**
     * Synchronized, and it returns early once initialized, so concurrent callers build at most one
     * client; a builder already stored in the package-private field is reused instead of a new
     * one.
     */
    private synchronized void buildClient() {
        if (initialized) return;
        if (builder == null) builder = new OkHttpClient.Builder();
        if (dns != null) builder.dns(dns);
        builder.readTimeout(readTimeout, readTimeUnit);
        builder.writeTimeout(writeTimeout, writeTimeUnit);
        builder.connectTimeout(connectTimeout, connectTimeUnit);

        if (cookieJar != null) builder.cookieJar(cookieJar);

        // SSL is applied only when both the socket factory and the trust manager are set; either
        // one alone is ignored.
        if (sslSocketFactory != null && trustManager != null) builder.sslSocketFactory(sslSocketFactory, trustManager);
        if (hostnameVerifier != null) builder.hostnameVerifier(hostnameVerifier);
        // Runs after the standard settings, so a subclass can override them, and before
        // initDispatcher, which calls builder.build().
        customizeBuilder(builder);
        initDispatcher(priorities);

        // Set only after the holder has been published; if anything above throws, the flag stays
        // false and the next ensureInitialized tries again.
        initialized = true;
    }

    private void initDispatcher(int[] prioritys) {
        // Caps concurrent requests at twice the cores plus one, never above 8: for example, 2
        // cores give 5, and 4 cores give min(8, 9) = 8.
        int maxReq = Math.min(8, Runtime.getRuntime().availableProcessors() * 2 + 1);

        /**
         * Core pool size is 0 and max pool size is Integer.MAX_VALUE.
         * The maximum number of threads to allow in the pool is unbounded, and this allows the number of threads to scale automatically based on current load.
         */
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                ThreadUtils.newThreadFactory("SN SNDispatcher", false));

        // The two-argument constructor is used only when a priorities array was configured.
        PriorityDispatcher dispatcher;
        if (prioritys == null) {
            dispatcher = new PriorityDispatcher(executor);
        } else {
            dispatcher = new PriorityDispatcher(executor, prioritys);
        }
        // Applies the cap computed above to the dispatcher; the executor itself sets no thread
        // limit.
        dispatcher.setMaxRequests(maxReq);

        NetworkHolder holder = new NetworkHolder.Builder()
                .dispatcher(dispatcher)
                .client(builder.build())
                .build();
        // RequestExecutor.cancel looks up queued and running calls through the holder published
        // here.
        NetworkManager.getInstance().setHolder(holder);
    }

    /**
     * Empty hook for subclasses, called once during building with the same builder that is later
     * built.
     */
    public void customizeBuilder(OkHttpClient.Builder builder) {
    }

    @Override
    public HttpConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * The unlocked null check skips locking once a cache exists; the second check under the lock
     * stops two threads from each creating a DefaultHttpCache, and the volatile field makes the
     * new cache visible to other threads.
     */
    @Override
    public HttpCache getCache() {
        // Double-checked locking
        if (cache == null) {
            synchronized (NetworkConfig.class) {
                if (cache == null) {
                    cache = new DefaultHttpCache<>();
                    return cache;
                }
            }
        }
        return cache;
    }

    /**
     * A cache set here is returned by getCache instead of the default, and it may replace one
     * already created.
     */
    public void setCache(HttpCache cache) {
        this.cache = cache;
    }



    @Override
    public void ensureInitialized() {
        // This unsynchronized check is cheap; buildClient checks the flag again under its lock.
        if (!initialized) buildClient();
    }

    public HttpConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public HttpConfig setCachePolicy(CachePolicy policy) {
        cachePolicy = policy;
        return this;
    }

    /**
     * Hands the Application to NetworkHelper; this does not build the client.
     */
    public HttpConfig initialize(Application application) {
        NetworkHelper.getInstance().init(application);
        return this;
    }

    /**
     * Takes effect only when it is set before the client is built.
     */
    public HttpConfig setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }
}
