/*
 * Works like CommonCookieJar but uses its own store name, and accept admits only cookies whose
 * names carry a fixed prefix.
 */
package app.cookie2;

import app.callback.Listener;
import app.cookie.CookieFilter;

import net.garvevia.CookieManager;
import net.velvanex.CookieUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class RouteCookieJar implements CookieStore, CookieFilter, CookieManager.CookieStoreIndexer, Listener {
    private CookieManager store;

    public RouteCookieJar() {
        store = new CookieManager(this, "sinanews.route_cookie");
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        store.saveAll(cookies);
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        return store.loadForRequest(url);
    }

    /**
     * 只缓存 routerScene_ 开头的 cookie
     *
     * @return true 缓存，false 不缓存
     */
    @Override
    public boolean accepts(Cookie cookie) {
        // A null cookie or null name is rejected before startsWith runs; for example,
        // routerScene_home is kept and session is dropped.
        return cookie != null && cookie.name() != null && cookie.name().startsWith("routerScene_");
    }

    @Override
    public int getStoreId(Cookie cookie) {
        // Session cookies get store id 1 and persistent ones 2.
        return CookieUtils.isSessionCookie(cookie) ? 1 : 2;
    }
}
