/*
 * Process-wide singleton that connects a GkConfig to the stored id lists and sends match requests
 * for them. init runs once: it keeps the application context, chooses the config's storage or a
 * new AdConfig, merges the config's ids into storage and syncs GkStoreManager. When onLifecycle
 * receives event 2, requestAll refreshes the store and sends one gk and one qe match request built
 * from the stored lists. The request methods do nothing without a GkConfig and log errors instead
 * of throwing.
 */
package app.gk;

import android.content.Context;

import app.gk.model.GkStorage;
import app.logging.Logger;
import app.request.match.GkMatchRequest;
import app.request.match.QeMatchRequest;
import storage.AdConfig;
import store.GkStoreManager;

import java.util.Objects;
import java.util.Set;

/**
 * gk 请求模块(管家)
 */
public class GkManager {

  private volatile boolean initialized = false;
  private GkStorage config;
  private Context context;
  private GkConfig manager;

  /**
   * volatile makes the double-checked lock in getInstance publish a fully built instance.
   */
  private volatile static GkManager instance;

  private GkManager() {
  }

  public static GkManager getInstance() {
    if (instance == null) {
      synchronized (GkManager.class) {
        if (null == instance) {
          instance = new GkManager();
        }
      }
    }
    return instance;
  }

  private void requestAll() {
    GkStoreManager.getInstance().refresh();
    requestGkApi();
    requestQeApi();
  }

  public void init(Context context, GkConfig mconfig) {
    if (initialized) {
      return;
    }
    Objects.requireNonNull(context, "init context can not be null!!!");

    // Only the application context is kept, so an Activity passed in is not retained.
    this.context = context.getApplicationContext();
    this.manager = mconfig;
    // AdConfig is the fallback when no GkConfig or no storage was supplied.
    if (manager == null || manager.getStorage() == null) {
      config = new AdConfig();
    } else {
      config = manager.getStorage();
    }

    // update runs before sync, so GkStore already holds the merged ids when the store manager
    // syncs.
    if (manager != null) {
      // 合并GkId和QeId到所有配置中
      manager.update();
      GkStoreManager.getInstance().sync(manager);
    }

    // Set only at the end, so an init that throws part way can be called again.
    initialized = true;
  }

  public void requestGkApi() {
    try {
      if (manager != null) {
        // Uses the persisted, merged list rather than the ids last passed to the setters.
        Set<String> gkIds = manager.getGkFullIds();
        if (gkIds != null && !gkIds.isEmpty()) {
          new GkMatchRequest(gkIds, true).execute();
        }
      }
      Logger.debug("requestGKApi");
    } catch (Exception e) {
      Logger.error(e, "GkManagerCore::requestGKApi");
      e.printStackTrace();
    }

  }

  public void requestQeApi() {
    try {
      if (manager != null) {
        Set<String> gkIds = manager.getQeFullIds();
        if (gkIds != null && !gkIds.isEmpty()) {
          // 只有当本地QEID不为空时,拉取QE
          new QeMatchRequest(gkIds, true).execute();
        }
      }
      Logger.debug("requestQEApi");
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error(e, "GkManagerCore::requestQEApi");
    }
  }

  public GkStorage getConfig() {
    return config;
  }

  public Context getContext() {
    return context;
  }

  public void onLifecycle(int event) {
    // Only the value 2 triggers a refresh; every other value is ignored.
    if (event == 2) {
      requestAll();
    }
  }

}
