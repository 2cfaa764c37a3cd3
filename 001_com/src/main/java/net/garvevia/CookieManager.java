/*
 * Routes okhttp cookies into stores that a CookieStoreIndexer picks per cookie: id 1 maps to a
 * memory store and id 2 to a persistent one. Saving groups cookies by store, merges each group
 * into that store's list for the key and writes the list back. Loading gathers the cookies for a
 * URL's host from every store. saveAll groups cookies by domain and runs the per-key save for each
 * group.
 */
package net.garvevia;

import app.util2.CollectionUtils;

import net.velvanex.CookieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class CookieManager {
  /**
   * Filled once by the constructor, and any cookie whose id is missing from it is dropped on save.
   */
  private Map<Integer, CookieStore> storesByType = new HashMap<>();
  private CookieStoreIndexer storeIndexer;
  private String prefsName;

  public CookieManager(CookieStoreIndexer storeIndexer, String prefsName) {
    this.storeIndexer = storeIndexer;
    this.prefsName = prefsName;

    initStores();
  }

  private void initStores() {
    storesByType.put(1, new MemoryCookieStore());
    storesByType.put(2, new PersistentCookieStore(prefsName));
  }

  public synchronized void saveFromResponse(String key, List<Cookie> cookies) {
    /** 隔离不同层级的cookie */
    final Map<CookieStore, List<Cookie>> levelCookieMap = new HashMap<>();
    CookieUtils.forEachSafe(cookies, (cookie, iter) -> {
      int level = storeIndexer.getStoreId(cookie);
      CookieStore store = storesByType.get(level);
      // A store id with no registered store drops the cookie silently.
      if (store == null) {
        return;
      }
      List<Cookie> group = levelCookieMap.get(store);
      if (group == null) {
        group = new ArrayList<>();
        levelCookieMap.put(store, group);
      }
      group.add(cookie);
    });

    CookieUtils.forEachEntry(levelCookieMap, (store, groupCookies) -> {
      if (store != null) {
        saveCookiesToStore(key, groupCookies, store);
      }
    });
  }

  private void saveCookiesToStore(String host, List<Cookie> cookies, CookieStore cookieStore) {
    if (CollectionUtils.isEmpty(cookies)) {
      return;
    }

    if (cookieStore == null) {
      return;
    }
    List<Cookie> storeCookies = new ArrayList<Cookie>();

    // Starts from the store's current list for the host so new cookies merge into it. A null list
    // starts the merge empty.
    List<Cookie> currentCookies = cookieStore.loadCookies(host);
    if (currentCookies != null) {
      storeCookies.addAll(currentCookies);
    }

    CookieUtils.forEachSafe(cookies, (cookie, iter) -> addToList(storeCookies, cookie, iter));
    cookieStore.saveCookies(host, storeCookies);
  }

  private void addToList(List cookies, Cookie c, Iterator iter) {
    addCookie(c, cookies);
  }

  /**
   * loadForRequest, saveAll and saveFromResponse hold the instance lock.
   */
  public synchronized List<Cookie> loadForRequest(HttpUrl key) {
    final List<Cookie> availableCookies = new ArrayList<>();
    // Each store's results are appended in turn, with no merging across stores.
    CookieUtils.forEachEntry(storesByType, (level, store) -> collectFromStore(key, availableCookies, level, store));
    return availableCookies;
  }

  public synchronized void saveAll(List<Cookie> cookies) {
    Map<String, List<Cookie>> urlGroupedCookies = CookieUtils.groupCookiesByDomain(cookies);
    // Each domain group goes through saveFromResponse, which re-enters this same lock, as Java
    // monitors allow.
    CookieUtils.forEachEntry(urlGroupedCookies, (key, groupedCookies) -> saveFromResponse(key, groupedCookies));
  }

  public void addCookie(Cookie cookie, List<Cookie> cookies) {
    if (cookie == null) {
      return;
    }

    // Removes the entries that sameCookie matches before appending, so the new copy replaces them
    // and ends up last.
    CookieUtils.forEachSafe(cookies, (cookie2, iter) -> removeDuplicateCookie(cookie, cookie2, iter));

    cookies.add(cookie);
  }

  private static void removeDuplicateCookie(Cookie cookie, Cookie cookie2, Iterator iter) {
    if (CookieUtils.sameCookie(cookie, cookie2)) {
      iter.remove();
    }
  }

  /**
   * Only the URL's host is handed to the store, which decides what matches.
   */
  private static void collectFromStore(HttpUrl url, List availableCookies, Integer level, CookieStore store) {
    List<Cookie> cookies = store.getCookies(url.host());
    if (cookies != null) {
      availableCookies.addAll(cookies);
    }
  }

  /**
   * Maps a cookie to a store id, and ids other than 1 and 2 discard the cookie.
   */
  public interface CookieStoreIndexer {
    int getStoreId(Cookie cookie);
  }
}
