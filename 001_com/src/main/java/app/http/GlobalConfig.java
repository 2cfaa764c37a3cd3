/*
 * Process-wide holder for one ConfigOptions object, reached through getInstance and kept for the
 * life of the process.
 */
package app.http;

import app.config.ConfigHolder;
import app.config.ConfigOptions;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Global config
 *
 */
public class GlobalConfig implements ConfigHolder {
    private ConfigOptions config;
    private volatile boolean initialized = false;
    private ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();

    private GlobalConfig() {

    }

    public static GlobalConfig getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A null argument is ignored, so the earlier config stays in place.
     */
    @Override
    public void setConfig(ConfigOptions params) {
        if (params != null) {
            this.config = params;
        }
    }

    /**
     * The JVM loads this class only on the first getInstance call, so the single instance is
     * created lazily and exactly once.
     */
    private static class Holder {
        private static final GlobalConfig INSTANCE = new GlobalConfig();
    }
}
