/*
 * Predicate a cookie handler implements to claim the cookies it saves.
 */
package app.cookie;

import okhttp3.Cookie;

public interface CookieFilter {
    boolean accepts(Cookie cookie);
}
