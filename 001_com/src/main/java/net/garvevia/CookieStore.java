/*
 * Host-keyed cookie storage that CookieManager reads from and merges into.
 */
package net.garvevia;

import java.util.List;

import okhttp3.Cookie;

public interface CookieStore {
  List<Cookie> getCookies(String key);

  void saveCookies(String key, List<Cookie> cookies);

  List<Cookie> loadCookies(String key);
}
