/*
 * A lazily created singleton that answers debug, logging and host switches by reading string
 * preferences from the "application" store through PrefUtils. A switch counts as on only when its
 * stored value is exactly "on". For debug and log printing, the static buildType and debugFlag of
 * app.store.AppConfig can also force the answer to true.
 */
package app.config3;

import app.device.PrefUtils;

public class AppConfig {

    private static volatile AppConfig INSTANCE;

    public static AppConfig getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the second null check stops two threads that passed the first check from
        // both constructing one.
        if (INSTANCE == null) {
            synchronized (AppConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfig();
                }
            }
        }

        return INSTANCE;
    }

    // 是否 debug 版本
    public boolean isDebug() {
        return "debug".equals(app.store.AppConfig.buildType) || isDebugMode();
    }

    public boolean isDebugMode() {
        return isConfigOn("debug", "debug_mode", "off");
    }

    public boolean shouldUseConfigHost() {
        return isUseConfigHost();
    }

    public boolean isUseConfigHost() {
        return isConfigOn("debug", "use_config_host", "false");
    }

    public boolean isPrintLog() {
        return app.store.AppConfig.debugFlag || isConfigOn("debug", "print_log", "off");
    }

    public boolean isPrintLogToFile() {
        return isConfigOn("debug", "print_log_to_file", "off");
    }

    /**
     * Any stored value other than "on" gives false, including the default passed as value, so
     * defaults of "off" and "false" both mean off.
     */
    public boolean isConfigOn(String type, String key, String value) {
        String realValue = PrefUtils.getString("application", key, value);
        return "on".equals(realValue);
    }

    public String getConfigHost() {
        return getConfigValue("config_host");
    }

    public String getConfigString(String key) {
        return PrefUtils.getString("application", key, "");
    }

    public String getConfigValue(String key) {
        return PrefUtils.getString("application", key, "");
    }

    public static void logStackIfDebug() {
        if (AppConfig.getInstance().isDebug()) {
            Throwable t = new Throwable();
            t.fillInStackTrace();
            t.printStackTrace();
        }
    }

}
