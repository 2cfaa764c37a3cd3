package app.cookie2;

import app.http.CookieStorage;

/**
 * One of the jars app.cookie.CookieStore passes loads and saves to.
 */
public interface CookieHandler extends CookieStorage {
}
