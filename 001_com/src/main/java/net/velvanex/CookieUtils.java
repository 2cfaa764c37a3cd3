/*
 * Helpers for working with OkHttp cookies: domain matching, identity and expiry tests, grouping by
 * domain, and iteration that keeps going when one element's handler throws. removeExpired and
 * groupCookiesByDomain both go through forEachSafe, which passes the live iterator so a handler
 * can remove the current element.
 */
package net.velvanex;

import android.text.TextUtils;

import app.util2.CollectionUtils;
import upload.Clock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.internal.Util;

public class CookieUtils {
    private static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    private static final Pattern MONTH_PATTERN = Pattern.compile(
            "(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    private static final Pattern DAY_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    private static final Pattern TIME_PATTERN = Pattern.compile(
            "(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    /**
     * For example, with host "api.example.org" and domain "example.org", the host ends with the
     * domain, the preceding character is '.', and the host is not an IP, so the result is true.
     * "badexample.org" fails the dot check. Because equal strings return earlier, the host is
     * longer here, so the charAt index is never negative. IP hosts match only exactly.
     */
    public static boolean domainMatches(String host, String domain) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(domain)) {
            return false;
        }

        // 完全相等
        if (host.equals(domain)) {
            return true;
        }

        // 子域名匹配
        if (host.endsWith(domain) && (host.charAt(host.length() - domain.length() - 1) == '.')
                && !Util.canParseAsIpAddress(host)) {
            return true;
        }

        return false;
    }

    public interface ElementConsumer<T> {
        void accept(T item, Iterator<T> iterator);
    }

    /**
     * A throwing handler has its stack trace printed and iteration continues. The handler may call
     * iterator.remove for the current element only.
     */
    public static <T> void forEachSafe(Collection<T> collection, ElementConsumer<T> consumer) {
        if (CollectionUtils.isEmpty(collection)) {
            return;
        }

        // 安全遍历
        Iterator<T> it = collection.iterator();
        while (it.hasNext()) {
            T element = it.next();
            try {
                consumer.accept(element, it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null values or empty fields give false, even when both arguments are the same object.
     * Otherwise domain, path and name must all match.
     */
    public static boolean sameCookie(Cookie c1, Cookie c2) {
        return c1 != null && c2 != null
                && !TextUtils.isEmpty(c1.domain())
                && !TextUtils.isEmpty(c2.domain())
                && !TextUtils.isEmpty(c1.path())
                && !TextUtils.isEmpty(c2.path())
                && !TextUtils.isEmpty(c1.name())
                && !TextUtils.isEmpty(c2.name())
                && c1.domain().equals(c2.domain())
                && c1.path().equals(c2.path())
                && c1.name().equals(c2.name());
    }

    /**
     * 移除过期 cookie
     */
    public static boolean removeExpired(List<Cookie> cookies) {
        if (CollectionUtils.isEmpty(cookies)) {
            return false;
        }

        final int oldSize = cookies.size();

        forEachSafe(cookies, (cookie, it1) -> removeIfExpired(cookie, it1));

        // Comparing sizes tells whether at least one cookie was removed.
        return oldSize != cookies.size();
    }

    private static void removeIfExpired(Cookie cookie, Iterator it1) {
        // 移除过期 cookie
        if (CookieUtils.isExpired(cookie)) {
            it1.remove();
        }
    }

    /**
     * 按 domain 分组
     */
    public static Map<String, List<Cookie>> groupCookiesByDomain(List<Cookie> cookies) {
        final Map<String, List<Cookie>> map = new HashMap<>();

        forEachSafe(cookies, (c, it1) -> addToDomainGroup(map, c, it1));

        return map;
    }

    /**
     * A list is created on the first cookie of each domain; cookies keep their input order within
     * a list. Null entries are skipped.
     */
    private static void addToDomainGroup(Map<String, List<Cookie>> map, Cookie c, Iterator it1) {
        if (c == null) {
            return;
        }

        String domain = c.domain();
        List<Cookie> list = map.get(domain);
        if (list == null) {
            list = new ArrayList<>();
            map.put(domain, list);
        }

        list.add(c);
    }

    public interface EntryConsumer<KEY, VALUE> {
        void accept(KEY k, VALUE v);
    }

    /**
     * The handler gets only the key and value, not the iterator, so it cannot remove entries.
     */
    public static <KEY, VALUE> void forEachEntry(Map<KEY, VALUE> map, EntryConsumer<KEY, VALUE> consumer) {
        if (CollectionUtils.isMapEmpty(map)) {
            return;
        }

        // 安全遍历
        for (Iterator<Map.Entry<KEY, VALUE>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<KEY, VALUE> entry = it.next();
            try {
                consumer.accept(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isExpired(Cookie cookie) {
        // A cookie whose expiresAt is 0, which isSessionCookie reports as a session cookie, also
        // counts as expired whenever Clock.now() is positive.
        return cookie != null && cookie.expiresAt() < Clock.now();
    }

    public static boolean isSessionCookie(Cookie cookie) {
        return cookie != null && cookie.expiresAt() == 0L;
    }
}
