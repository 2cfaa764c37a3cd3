/*
 * Runs HttpRequests through NetworkHelper using a config that is built on first use, and cancels
 * calls by tag through the dispatcher that NetworkConfig publishes in NetworkManager. A null
 * config is replaced by a NetworkConfig with 60-second timeouts, the SSL settings from
 * SslUtil.defaultConfig, no caching and three retries.
 */
package app.http;

import app.cache.CachePolicy;
import app.callback.ResponseHandler;
import app.http.base.HttpConfig;
import app.http.base.HttpExecutor;
import app.network.HttpCall;
import app.network.NetworkHolder;
import app.network.NetworkManager;

import com.sina.http.request.HttpRequest;

import java.util.concurrent.TimeUnit;

import net.selladex.SslUtil;

/**
 * Request executor
 *
 */
public class RequestExecutor implements HttpExecutor {
    private HttpConfig config;

    public RequestExecutor(HttpConfig config) {
        this.config = config;
        if (this.config == null) {
            initDefaults();
        }
    }

    private void initDefaults() {
        config = new NetworkConfig();
        config.setConnectTimeout(60000L, TimeUnit.MILLISECONDS);
        config.setReadTimeout(60000L, TimeUnit.MILLISECONDS);
        config.setWriteTimeout(60000L, TimeUnit.MILLISECONDS);
        SslUtil.SslConfig sslConfig = SslUtil.defaultConfig();
        config.setSslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        config.setCachePolicy(CachePolicy.NO_CACHE);
        config.setRetryCount(3);
    }

    @Override
    public void cancel(Object requestTag) {
        // Returns at once for a null tag, since requestTag.equals below needs a non-null receiver.
        if (requestTag == null) return;
        NetworkHolder networkHolder = NetworkManager.getInstance().getHolder();
        // A null holder means no client has been published yet, so nothing is cancelled.
        if (networkHolder != null) {
            // Both queued and running calls are scanned, so a matching call is cancelled at
            // whichever stage it has reached.
            for (HttpCall call : networkHolder.getDispatcher().queuedCalls()) {
                if (requestTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }

            for (HttpCall call : networkHolder.getDispatcher().runningCalls()) {
                if (requestTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    @Override
    public void execute(HttpRequest request, ResponseHandler handler) {
        if (request != null) {
            // Builds the client and dispatcher on the first request, before NetworkHelper uses
            // them; a null request is dropped without calling the handler.
            config.ensureInitialized();
            NetworkHelper.execute(request, handler);
        }
    }

    @Override
    public HttpConfig getConfig() {
        return config;
    }
}
