/*
 * Singleton cookie storage that spreads OkHttp cookie loads and saves over a fixed, ordered list
 * of two handlers. A load asks every handler for its cookies for the URL, then keeps each one only
 * if it matches the URL and its name=value text holds only tab or printable ASCII characters. A
 * save sends each cookie to the first handler that implements CookieFilter and accepts it; a
 * cookie that no handler accepts is dropped. Handlers that are Listeners are added to the callback
 * registry once, when the store is built. Both public operations are synchronized on the instance
 * and log exceptions instead of throwing them.
 */
package app.cookie;

import app.callback.CallbackRegistry;
import app.callback.Listener;
import app.cookie2.CommonCookieJar;
import app.cookie2.CookieHandler;
import app.cookie2.RouteCookieJar;
import app.http.CookieStorage;
import app.log.PageType;
import app.logcore.Logger;
import app.network.CodeLogBuilder;
import app.util2.CollectionUtils;
import net.velvanex.CookieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieStore implements CookieStorage {
    /**
     * Order matters: the route jar comes first, so it gets the first chance to claim each saved
     * cookie.
     */
    private List<CookieHandler> handlers;
    private static volatile CookieStore instance;

    private CookieStore() {
        super();
        this.handlers = new ArrayList<>();
        this.initHandlers();
        // This must run after initHandlers, because registration walks the handler list that call
        // fills.
        this.registerAllHandlers();
    }

    // OkHttp rejects header values containing control or non-ASCII characters.
    private boolean isValidCookie(Cookie cookie) {
        if(cookie == null) {
            return false;
        }

        String header = cookie.name() + "=" + cookie.value();
        if(header == null) {
            return false;
        }

        int length = header.length();
        for(int i = 0; i < length; ++i) {
            char c = header.charAt(i);
            // Only tab (9) or codes 32 to 126 pass: "a=b" passes, while "a=b\n" fails at '\n' (10)
            // and "a=é" fails at 'é' (233).
            if((c > '\u001f' || c == 9) && c < 127) {
                continue;
            }

            // At the first bad character the cookie is logged and reported once with its name and
            // value, and then rejected whether or not the report succeeds.
            Logger.e(PageType.APPLAUNCHER, new IllegalArgumentException("\u8be5cookie\u4e0d\u7b26\u5408OkHttp3\u7684Header\u89c4\u5219\uff1a" + header), "SinaCookieStore::checkCookie");
            try {
                CodeLogBuilder.create().setEventKey("_code").setEventName("apm").setMethod("sys").putAttribute("type", "cookie").putAttribute("subtype", "load").putAttribute("stime", System.currentTimeMillis()).putAttribute("etime", System.currentTimeMillis()).putAttribute("info", String.valueOf(cookie.name())).putAttribute("info2", String.valueOf(cookie.value())).send();
            }
            catch(Exception e) {
                e.printStackTrace();
                return false;
            }

            return false;
        }

        return true;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see only a fully built
     * store, and the second null check stops two threads from each building one.
     */
    public static CookieStore getInstance() {
        if(CookieStore.instance == null) {
            Class<CookieStore> lock = CookieStore.class;
            synchronized(lock) {
                if(CookieStore.instance == null) {
                    CookieStore.instance = new CookieStore();
                }
            }

            return CookieStore.instance;
        }

        return CookieStore.instance;
    }

    /**
     * Within each group, cookies keep their input order; cookies that no handler accepts appear in
     * no group.
     */
    private Map<CookieHandler, List<Cookie>> groupByHandler(List<Cookie> cookies) {
        Map<CookieHandler, List<Cookie>> groups = new HashMap<>();
        CookieUtils.forEachSafe(cookies, (cookie, iterator) -> this.addToGroup(groups, cookie, iterator));
        return groups;
    }

    // Each cookie goes to the first handler that accepts it.
    private void addToGroup(Map<CookieHandler, List<Cookie>> groups, Cookie cookie, Iterator iterator) {
        for(CookieHandler handler : this.handlers) {
            // A handler that doesn't implement CookieFilter never receives saved cookies, though
            // it can still supply them on load.
            if(!(handler instanceof CookieFilter) || !((CookieFilter)handler).accepts(cookie)) {
                continue;
            }

            List<Cookie> group = groups.get(handler);
            if(group == null) {
                group = new ArrayList<>();
                groups.put(handler, group);
            }
            group.add(cookie);
            break;
        }
    }

    private void addIfMatches(HttpUrl url, List<Cookie> result, Cookie cookie, Iterator iterator) {
        if(cookie != null) {
            // A stored cookie that fails either check is left out of this result only; the handler
            // still keeps its copy.
            if((cookie.matches(url)) && (this.isValidCookie(cookie))) {
                result.add(cookie);
            }
        }
    }

    private void loadFromHandler(HttpUrl url, List<Cookie> result, CookieHandler handler, Iterator iterator) {
        if(handler != null) {
            List<Cookie> loaded = handler.loadCookies(url);
            if(loaded != null) {
                if(loaded.isEmpty()) {
                    return;
                }

                CookieUtils.forEachSafe(loaded, (cookie, cookieIterator) -> this.addIfMatches(url, result, cookie, cookieIterator));
            }
        }
    }

    private static void registerHandler(CookieHandler handler, Iterator iterator) {
        if((handler instanceof Listener)) {
            CallbackRegistry.getInstance().addListener(((Listener)handler));
        }
    }

    private void initHandlers() {
        this.handlers.add(new RouteCookieJar());
        this.handlers.add(new CommonCookieJar());
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // Returns an empty list, never null, so callers can add to or iterate the result directly.
        if(CollectionUtils.isEmpty(this.handlers)) {
            return result;
        }

        try {
            // If an exception escapes the traversal, it is logged, and the cookies gathered before
            // it are still returned.
            CookieUtils.forEachSafe(this.handlers, (handler, iterator) -> this.loadFromHandler(url, result, handler, iterator));
        }
        catch(Exception e) {
            Logger.errorThrowable(PageType.APPLAUNCHER, e, "SinaCookieStore::loadCookie");
        }

        return result;
    }

    @Override
    public synchronized void saveCookies(HttpUrl url, List<Cookie> cookies) {
        try {
            // A null or empty cookie list makes the call do nothing.
            if(!CollectionUtils.isEmpty(cookies)) {
                if(CollectionUtils.isEmpty(this.handlers)) {
                    return;
                }

                Map<CookieHandler, List<Cookie>> groups = this.groupByHandler(cookies);
                this.saveGrouped(groups, url);
                if(groups == null) {
                    return;
                }

                groups.clear();
                return;
            }
        }
        catch(Exception e) {
            Logger.errorThrowable(PageType.APPLAUNCHER, e, "SinaCookieStore::saveCookie");
        }
    }

    private void saveGrouped(Map<CookieHandler, List<Cookie>> groups, HttpUrl url) {
        // Each handler gets one saveCookies call carrying its whole group, and handlers that
        // accepted nothing are not called.
        CookieUtils.forEachEntry(groups, (handler, group) -> saveToHandler(url, handler, group));
    }

    private static void saveToHandler(HttpUrl url, CookieHandler handler, List<Cookie> cookies) {
        if(handler != null) {
            handler.saveCookies(url, cookies);
        }
    }

    private void registerAllHandlers() {
        CookieUtils.forEachSafe(this.handlers, (handler, iterator) -> registerHandler(handler, iterator));
    }
}
