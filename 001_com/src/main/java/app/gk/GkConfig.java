/*
 * Keeps the gk and qe id sets a caller supplies and merges them into the id lists that GkStore
 * keeps as JSON text. setGkIds and setQeIds replace the in-memory sets; update then reads each
 * stored list, adds the in-memory ids and writes the union back, so the stored ids only grow. The
 * storage object and the two item maps are held for other classes to read.
 */
package app.gk;

import android.text.TextUtils;

import app.gk.model.GkConfigItem;
import app.gk.model.GkStorage;
import app.gk.model.QeConfigItem;
import app.gk.store.GkStore;
import app.util2.GsonUtils;
import app.logging.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GK网络配置
 */
public class GkConfig {

  private boolean enabled = false;
  private GkStorage storage;
  private Map<String, GkConfigItem> gkConfigs = new ConcurrentHashMap<>();
  private Map<String, QeConfigItem> qeConfigs = new ConcurrentHashMap<>();

  /**
   * Plain HashSets, filled only by the setters and read by update.
   */
  private Set<String> gkIds = new HashSet<>();
  private Set<String> qeIds = new HashSet<>();

  /**
   * Example: stored ["a"] and in-memory {"b"} are saved as ["a","b"]; an empty in-memory set
   * returns early and leaves storage as it is.
   */
  private void mergeGkIds(Set<String> gkIds) {
    if (gkIds == null || gkIds.isEmpty()) {
      return;
    }
    Set<String> oldGkIds = getGkFullIds();
    // Null means nothing is stored or the stored text failed to parse, so the merge starts from
    // the new ids alone.
    if (oldGkIds == null) {
      oldGkIds = new HashSet<>();
      oldGkIds.addAll(gkIds);
    } else {
      oldGkIds.addAll(gkIds);
    }
    saveGkIds(oldGkIds);
  }

  private void mergeQeIds(Set<String> qeIds) {
    if (qeIds == null || qeIds.isEmpty()) {
      return;
    }
    Set<String> oldQeIds = getQeFullIds();
    if (oldQeIds == null) {
      oldQeIds = new HashSet<>();
      oldQeIds.addAll(qeIds);
    } else {
      oldQeIds.addAll(qeIds);
    }
    saveQeIds(oldQeIds);
  }

  @SuppressWarnings("all")
  public Set<String> getGkFullIds() {
    Logger.debug("GKConfig::getGkFullIds");
    String gks = GkStore.getGkIds();
    if (TextUtils.isEmpty(gks)) {
      // Returns null rather than an empty set when nothing is stored; callers check for null.
      return null;
    }
    try {
      // Parsed into a raw Set, so the element type is not checked against Set<String>.
      return GsonUtils.fromJson(gks, Set.class);
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(e, "GKConfig::getGkFullIds");
    }
    return null;
  }

  @SuppressWarnings("all")
  public Set<String> getQeFullIds() {
    Logger.debug("GKConfig::getQeFullIds");
    String qes = GkStore.getQeIds();
    if (TextUtils.isEmpty(qes)) {
      return null;
    }
    try {
      return GsonUtils.fromJson(qes, Set.class);
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(e, "GKConfig::getQeFullIds");
    }
    return null;
  }

  /**
   * A null array leaves the current set in place; otherwise the set is replaced, not merged.
   */
  protected GkConfig setGkIds(String ...gkIds) {
    if (gkIds == null) return this;
    this.gkIds.clear();
    this.gkIds.addAll(Arrays.asList(gkIds));
    return this;
  }

  protected GkConfig setQeIds(String ...qeIds) {
    if (qeIds == null) return this;
    this.qeIds.clear();
    this.qeIds.addAll(Arrays.asList(qeIds));
    return this;
  }

  public void update() {
    mergeGkIds(gkIds);
    mergeQeIds(qeIds);
  }

  /**
   * Empty or null sets are refused, so stored ids cannot be cleared through this method.
   */
  public void saveGkIds(Set gkIds) {
    if (gkIds == null || gkIds.isEmpty()) {
      Logger.warn("GKConfig updateGkIds gkIdSet is null");
      return;
    }
    GkStore.saveGkIds(GsonUtils.toJson(gkIds));
  }

  public void saveQeIds(Set<String> qeIdSet) {
    if (qeIdSet == null || qeIdSet.isEmpty()) {
      Logger.warn("GKConfig updateQeIds qeIdSet is null");
      return;
    }
    GkStore.saveQeIds(GsonUtils.toJson(qeIdSet));
  }

  public GkStorage getStorage() {
    return storage;
  }

  public Map<String, GkConfigItem> getGkConfigs() {
    return gkConfigs;
  }

  public Map<String, QeConfigItem> getQeConfigs() {
    return qeConfigs;
  }

  public GkConfig setStorage(GkStorage storage) {
    this.storage = storage;
    return this;
  }

}
