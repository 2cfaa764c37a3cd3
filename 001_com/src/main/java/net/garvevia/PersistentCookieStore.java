/*
 * Keeps cookie lists per host in a memory cache and as JSON in named preferences, with a JSON host
 * set under KEY_HOSTS. saveCookies writes the cache, the host set and the JSON together.
 * loadCookies falls back to the preferences when the cache is empty and caches the result.
 * getCookies walks the known hosts and loads each matching one, rewriting it when
 * CookieUtils.removeExpired returns true.
 */
package net.garvevia;

import app.device.JsonUtils;
import app.device.PrefUtils;
import app.util2.CollectionUtils;

import net.velvanex.CookieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;

import com.google.gson.reflect.TypeToken;

/** 永久缓存cookie */
public class PersistentCookieStore implements CookieStore {
  /**
   * This preference key holds the host set, alongside one key per host.
   */
  private static final String KEY_HOSTS = "key_hosts";
  private Map<String, List<Cookie>> cookieCache = new HashMap<>();
  private String prefsName;
  /**
   * Filled lazily from preferences by getKnownHosts and extended by recordHost.
   */
  private Set<String> knownHosts = new HashSet<>();

  public PersistentCookieStore(String prefsName) {
    this.prefsName = prefsName;
  }

  private void persistCookies(String host, List<Cookie> cookies) {
    if (CookieUtils.removeExpired(cookies)) {
      PrefUtils.putString(prefsName, host, JsonUtils.toJson(cookies));
      cookieCache.put(host, cookies);
    }
  }

  private Set<String> getKnownHosts() {
    // An empty set counts as not yet loaded, so each call re-reads the preferences until a host
    // exists.
    if (!CollectionUtils.isEmpty(knownHosts)) {
      return knownHosts;
    }
    Set<String> storedHosts = (Set<String>) JsonUtils.fromJsonType(
        PrefUtils.getString(prefsName, KEY_HOSTS, ""),
        new TypeToken<Set<String>>() {
        }.getType());
    // A null parse result leaves the set empty.
    if (storedHosts != null) {
      knownHosts.addAll(storedHosts);
    }
    return knownHosts;
  }

  private void collectMatchingCookies(String key, List cookies, String host, Iterator iter) {
    if (CookieUtils.domainMatches(key, host)) {
      List<Cookie> hostCookies = loadCookies(host);
      if (hostCookies != null) {
        persistCookies(host, hostCookies);
        cookies.addAll(hostCookies);
      }
    }
  }

  private void recordHost(String key) {
    Set hosts = getKnownHosts();
    boolean changed = false;
    if (hosts == null) {
      hosts = new HashSet();
      hosts.add(key);
      changed = true;
    } else if (!hosts.contains(key)) {
      hosts.add(key);
      changed = true;
    }
    // hosts is the knownHosts field, so adding to it updates memory, and only a new host rewrites
    // the stored set.
    if (changed) {
      PrefUtils.putString(prefsName, KEY_HOSTS, JsonUtils.toJson(hosts));
    }
  }

  @Override
  public void saveCookies(String key, List<Cookie> cookies) {
    // The list is cached by reference and serialized at once.
    cookieCache.put(key, cookies);

    recordHost(key);
    PrefUtils.putString(prefsName, key, JsonUtils.toJson(cookies));
  }

  @Override
  public List<Cookie> loadCookies(String key) {
    List<Cookie> cookies = cookieCache.get(key);
    // An empty cached list is treated as a miss, and the preferences are read again.
    if (CollectionUtils.isEmpty(cookies)) {
      cookies = (List<Cookie>) JsonUtils.fromJsonType(PrefUtils.getString(prefsName, key, ""), new TypeToken<List<Cookie>>() {
      }.getType());
    }
    /** 缓存 */
    cookieCache.put(key, cookies);
    // Returns null when nothing was stored under the key, and that null is cached as well.
    return cookies;
  }

  @Override
  public List<Cookie> getCookies(final String key) {
    final List cookies = new ArrayList();
    // Each matching host's whole list is appended in turn.
    CookieUtils.forEachSafe(getKnownHosts(), (host, iter) -> collectMatchingCookies(key, cookies, host, iter));
    return cookies;
  }
}
