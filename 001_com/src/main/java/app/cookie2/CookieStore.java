/*
 * Contract for a jar that saves the cookies received for a URL and returns the cookies to send to
 * it.
 */
package app.cookie2;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore extends CookieHandler {

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookies(HttpUrl url);
}
