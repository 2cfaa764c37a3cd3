/*
 * Keeps cookie lists in a host-keyed map, held only in memory.
 */
package net.garvevia;

import app.util2.CollectionUtils;

import net.velvanex.CookieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;

public class MemoryCookieStore implements CookieStore {
  /**
   * saveCookies stores the caller's list itself, so later changes to that list show here.
   */
  Map<String, List<Cookie>> cookiesByHost = new HashMap<>();

  @Override
  public List<Cookie> getCookies(final String key) {
    final List cookies = new ArrayList();
    Set<String> hosts = cookiesByHost.keySet();
    if (CollectionUtils.isEmpty(hosts)) {
      return cookies;
    }
    // Scans every stored host and adds its whole list wherever CookieUtils.domainMatches accepts
    // the pair. One request can therefore combine several hosts' cookies.
    CookieUtils.forEachSafe(hosts, (host, iter) -> addMatchingCookies(key, cookies, host, iter));
    return cookies;
  }

  private void addMatchingCookies(String key, List cookies, String host, Iterator iter) {
    if (CookieUtils.domainMatches(key, host) && cookiesByHost.get(host) != null) {
      cookies.addAll(cookiesByHost.get(host));
    }
  }

  @Override
  public void saveCookies(String key, List<Cookie> cookies) {
    cookiesByHost.put(key, cookies);
  }

  @Override
  public List<Cookie> loadCookies(String key) {
    // Returns the stored list itself, or null for an unknown key. CookieManager copies it before
    // merging.
    return cookiesByHost.get(key);
  }
}
