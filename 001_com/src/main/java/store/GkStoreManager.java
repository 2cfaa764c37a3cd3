package store;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sinanews.gklibrary.bean.GkItemBean;
import com.sinanews.gklibrary.bean.QEItemBean;

import app.device.PrefUtils;
import app.gk.GkConfig;
import app.gk.model.GkConfigItem;
import app.gk.model.QeConfigItem;
import app.util2.GsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the server's GK switch and QE experiment answers in preferences (next to the id lists of
 * GkStore) and mirrors them into the GkConfig given to sync, as its gk and qe config maps.
 */
public class GkStoreManager {
    private static final String FILE = "gk_store";
    private static final String GK_HITS = "gk_hits";
    private static final String QE_HITS = "qe_hits";

    private static volatile GkStoreManager instance;

    private Map<String, GkItemBean.HitRes> gkHits = new HashMap<>();
    private Map<String, QEItemBean.HitRes> qeHits = new HashMap<>();
    private GkConfig config;

    public static GkStoreManager getInstance() {
        if (instance == null) {
            synchronized (GkStoreManager.class) {
                if (instance == null) {
                    instance = new GkStoreManager();
                }
            }
        }
        return instance;
    }

    /** Reloads the stored answers and mirrors them into the synced config. */
    public synchronized void refresh() {
        gkHits = read(GK_HITS, new TypeToken<Map<String, GkItemBean.HitRes>>() {}.getType());
        qeHits = read(QE_HITS, new TypeToken<Map<String, QEItemBean.HitRes>>() {}.getType());
        publish();
    }

    /** From now on the answers are mirrored into this config. */
    public synchronized void sync(GkConfig config) {
        this.config = config;
        refresh();
    }

    /**
     * Stores the answer for the asked ids. With replace, an asked id the answer leaves out is
     * dropped; without it, only the answered ids change.
     */
    public synchronized void saveGkHits(Map<String, GkItemBean.HitRes> hits, boolean replace, Set<String> ids) {
        if (replace && ids != null) {
            gkHits.keySet().removeAll(ids);
        }
        if (hits != null) {
            gkHits.putAll(hits);
        }
        PrefUtils.putString(FILE, GK_HITS, GsonUtils.toJson(gkHits));
        publish();
    }

    public synchronized void saveQeHits(Map<String, QEItemBean.HitRes> hits, boolean replace, Set<String> ids) {
        if (replace && ids != null) {
            qeHits.keySet().removeAll(ids);
        }
        if (hits != null) {
            qeHits.putAll(hits);
        }
        PrefUtils.putString(FILE, QE_HITS, GsonUtils.toJson(qeHits));
        publish();
    }

    private static <T> Map<String, T> read(String key, java.lang.reflect.Type type) {
        String json = PrefUtils.getString(FILE, key, "");
        Map<String, T> map = TextUtils.isEmpty(json) ? null : GsonUtils.<Map<String, T>>fromJsonType(json, type);
        return map == null ? new HashMap<String, T>() : map;
    }

    /** Readers of the config maps never see them emptied while they are refilled. */
    private void publish() {
        if (config == null) {
            return;
        }
        config.getGkConfigs().keySet().retainAll(gkHits.keySet());
        for (Map.Entry<String, GkItemBean.HitRes> entry : gkHits.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                config.getGkConfigs().put(entry.getKey(), new GkConfigItem(entry.getKey(), entry.getValue().hit));
            }
        }
        config.getQeConfigs().keySet().retainAll(qeHits.keySet());
        for (Map.Entry<String, QEItemBean.HitRes> entry : qeHits.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                config.getQeConfigs().put(entry.getKey(), new QeConfigItem(entry.getKey(), entry.getValue().group));
            }
        }
    }
}
