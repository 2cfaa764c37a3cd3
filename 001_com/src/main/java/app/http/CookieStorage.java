package app.http;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Saves the cookies of a response and gives the cookies to send with a request.
 */
public interface CookieStorage {

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    List<Cookie> loadCookies(HttpUrl url);
}
