package app.config;

import android.content.Context;

import java.util.Map;

import app.actionlog.data.MapSupplier;

/**
 * Settings of the action log: on/off, the touch slop of tracked views, and the common fields as
 * read at init time (config) and as read now (supplier).
 */
public class ActionConfig {
    private boolean enabled;
    private Context context;
    private Map<String, Object> config;
    private int touchSlop;
    private MapSupplier supplier;

    public ActionConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ActionConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public ActionConfig setConfig(Map<String, Object> config) {
        this.config = config;
        return this;
    }

    public ActionConfig setTouchSlop(int touchSlop) {
        this.touchSlop = touchSlop;
        return this;
    }

    public ActionConfig setSupplier(MapSupplier supplier) {
        this.supplier = supplier;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTouchSlop() {
        return touchSlop;
    }

    /** The current common fields; the init-time ones when there is no supplier. */
    public Map<String, Object> getCommonFields() {
        Map<String, Object> fields = supplier == null ? null : supplier.get();
        return fields != null ? fields : config;
    }
}
