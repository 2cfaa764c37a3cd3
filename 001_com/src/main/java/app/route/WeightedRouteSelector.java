/*
 * Chooses a route among candidates while honouring timed blocks on candidate keys and ids,
 * measured with SystemClock.elapsedRealtime. select drops blocked candidates, sorts the rest by id
 * and then key, and takes the group sharing the lowest id. It picks within that group at random,
 * weighted, and caches the pick per group, so repeated calls return the same candidate until
 * reset.
 */
package app.route;

import android.os.SystemClock;
import android.util.Pair;

import app.common.Checks;

import com.google.common.collect.e0_2;

import app.manifest.RouteCandidate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class WeightedRouteSelector {
  /**
   * Keeps the later of the stored and new expiry, so a shorter block never cuts an active one
   * short. For example, stored 5000 and new 3000 leave 5000.
   */
  private static <T> void putMaxExpiry(T key, long expiry, Map<T, Long> map) {
    if (map.containsKey(key)) {
      expiry = Math.max(expiry, Checks.checkNotNull(map.get(key)));
    }
    map.put(key, expiry);
  }

  private final Map<String, Long> blockedKeys;
  private final Map<Integer, Long> blockedIds;
  /**
   * Keyed by the ordered key/weight pairs of the lowest-id group, so an identical group reuses its
   * earlier pick. It is emptied only by reset.
   */
  private final Map<List<Pair<String, Integer>>, RouteCandidate> selectionCache = new HashMap<>();
  private final Random random;

  public WeightedRouteSelector() {
    this(new Random());
  }

  /**
   * Breaking id ties by key gives a fixed order inside a group, so the same group always builds an
   * equal cache key.
   */
  private static int compareCandidates(RouteCandidate a, RouteCandidate b) {
    int idCompare = Integer.compare(a.id, b.id);
    if (idCompare == 0) {
      return a.key.compareTo(b.key);
    }
    return idCompare;
  }

  public static int countDistinctIds(List<RouteCandidate> candidates) {
    Set<Integer> seen = new HashSet<>();
    for (int i = 0; i < candidates.size(); i++) {
      seen.add(candidates.get(i).id);
    }
    return seen.size();
  }

  /**
   * Keys are collected first and removed afterwards, because removing through the entry-set loop
   * would throw. An expiry equal to now counts as expired.
   */
  private static <T> void purgeExpired(long now, Map<T, Long> entries) {
    List<T> expiredKeys = new ArrayList<>();
    for (Map.Entry<T, Long> entry : entries.entrySet()) {
      if (entry.getValue() <= now) {
        expiredKeys.add(entry.getKey());
      }
    }
    for (int i = 0; i < expiredKeys.size(); i++) {
      entries.remove(expiredKeys.get(i));
    }
  }

  WeightedRouteSelector(Random random) {
    this.random = random;
    blockedKeys = new HashMap<>();
    blockedIds = new HashMap<>();
  }

  public void block(RouteCandidate candidate, long durationMs) {
    long expiry = SystemClock.elapsedRealtime() + durationMs;
    WeightedRouteSelector.putMaxExpiry(candidate.key, expiry, blockedKeys);
    // A candidate whose id is Integer.MIN_VALUE is blocked by key only.
    if (candidate.id != Integer.MIN_VALUE) {
      int id = candidate.id;
      WeightedRouteSelector.putMaxExpiry(id, expiry, blockedIds);
    }
  }

  /**
   * Unlike countDistinctIds, this skips blocked candidates and purges expired blocks first.
   */
  public int countAvailable(List<RouteCandidate> candidates) {
    Set<Integer> seen = new HashSet<>();
    List<RouteCandidate> available = filterBlocked(candidates);
    for (int i = 0; i < available.size(); i++) {
      seen.add(available.get(i).id);
    }
    return seen.size();
  }

  /**
   * Clearing the cache too makes the next select draw afresh.
   */
  public void reset() {
    blockedKeys.clear();
    blockedIds.clear();
    selectionCache.clear();
  }

  // Picks among the candidates sharing the lowest id, weighted; the choice is cached per group.
  public RouteCandidate select(List<RouteCandidate> candidates) {
    // filterBlocked returns a new list, so the sort below leaves the caller's list in its order.
    List<RouteCandidate> available = filterBlocked(candidates);
    // With fewer than two unblocked candidates there is nothing to weigh, so sorting and the cache
    // are bypassed.
    if (available.size() < 2) {
      return e0_2.d(available, null);
    }
    Collections.sort(available, WeightedRouteSelector::compareCandidates);
    List<Pair<String, Integer>> key = new ArrayList<>();
    int bestId = available.get(0).id;
    // Collects the candidates sharing the lowest id. If only one has it, that candidate is
    // returned uncached. For example, ids 1, 1, 2 build a two-entry key.
    for (int i = 0; i < available.size(); i++) {
      RouteCandidate candidate = available.get(i);
      if (bestId != candidate.id) {
        if (key.size() == 1) {
          return available.get(0);
        }
        break;
      }
      key.add(new Pair<>(candidate.key, candidate.weight));
    }
    RouteCandidate selected = selectionCache.get(key);
    if (selected == null) {
      // The group is the prefix of the sorted list, as long as the key.
      List<RouteCandidate> topCandidates = available.subList(0, key.size());
      selected = pickWeighted(topCandidates);
      selectionCache.put(key, selected);
    }
    return selected;
  }

  private List<RouteCandidate> filterBlocked(List<RouteCandidate> candidates) {
    long now = SystemClock.elapsedRealtime();
    purgeExpired(now, blockedKeys);
    purgeExpired(now, blockedIds);
    List<RouteCandidate> filtered = new ArrayList<>();
    for (int i = 0; i < candidates.size(); i++) {
      RouteCandidate candidate = candidates.get(i);
      if (!blockedKeys.containsKey(candidate.key) && !blockedIds.containsKey(candidate.id)) {
        filtered.add(candidate);
      }
    }
    return filtered;
  }

  private RouteCandidate pickWeighted(List<RouteCandidate> top) {
    int totalWeight = 0;
    for (int i = 0; i < top.size(); i++) {
      totalWeight += top.get(i).weight;
    }
    // Draws a value in [0, total) and returns the first candidate whose running weight sum exceeds
    // it. With weights 3 and 1, draw 2 picks the first and draw 3 picks the second. Random.nextInt
    // throws if the total is not positive.
    int remaining = random.nextInt(totalWeight);
    int offset = 0;
    for (int i = 0; i < top.size(); i++) {
      RouteCandidate candidate = top.get(i);
      offset += candidate.weight;
      if (remaining < offset) {
        return candidate;
      }
    }
    return e0_2.e(top);
  }
}
