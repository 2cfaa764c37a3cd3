/*
 * Saves and loads OkHttp cookies through a CookieManager under its own store name, and accepts
 * every non-null cookie. The manager gets this jar as its indexer.
 */
package app.cookie2;

import app.cookie.CookieFilter;

import net.garvevia.CookieManager;
import net.velvanex.CookieUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CommonCookieJar implements CookieStore, CookieFilter, CookieManager.CookieStoreIndexer {
    private CookieManager store;

    public CommonCookieJar() {
        store = new CookieManager(this, "sinanews.common_cookie");
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        store.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        return store.loadForRequest(url);
    }

    @Override
    public boolean accepts(Cookie cookie) {
        return cookie != null;
    }

    @Override
    public int getStoreId(Cookie cookie) {
        // Session cookies get store id 1 and all others get 2.
        return CookieUtils.isSessionCookie(cookie) ? 1 : 2;
    }
}
