/*
 * Lazily created singleton that holds the WebView default user agent. init must be called with a
 * Context before getUserAgent returns anything but null. Called off the main thread, init only
 * posts the load, so the value may still be null right after init returns.
 */
package app.useragent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * WebView UA 缓存工具
 */
public class UserAgentCache {
    private static UserAgentCache instance = null;
    private String userAgent = null;

    private UserAgentCache() {

    }

    public static UserAgentCache getInstance() {
        if (instance == null) {
            synchronized (UserAgentCache.class) {
                if (instance == null) {
                    instance = new UserAgentCache();
                }
            }
        }
        return instance;
    }

    /**
     * On the main thread the value is set before init returns; otherwise it is set later, when the
     * main looper runs the posted task.
     */
    private void loadUserAgent(final Context context) {
        boolean isMainLooper = Looper.myLooper() == Looper.getMainLooper();
        if (isMainLooper) {
            userAgent = fetchUserAgent(context);
        } else {
            // WebView 只能在主线程创建
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    userAgent = fetchUserAgent(context);
                }
            });
        }
    }

    /**
     * A null context yields null, leaving the cached user agent unset.
     */
    private String fetchUserAgent(Context context) {
        if (context != null) {
            return new WebView(context).getSettings().getUserAgentString();
        }
        return null;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void init(Context context) {
        loadUserAgent(context);
    }
}
