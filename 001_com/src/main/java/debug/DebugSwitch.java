package debug;

import android.text.TextUtils;

import app.api.ApiConfig;
import app.config3.AppConfig;
import app.device.PrefUtils;

/**
 * Online or test API, kept in the "application" prefs as debug_mode off/on (the debug screen
 * writes the same key). The host is config_host when use_config_host is on or the test API is
 * chosen and a config_host is set; otherwise ApiConfig.baseUrl.
 */
public class DebugSwitch {

    public static boolean isOnlineApi() {
        return !"on".equals(PrefUtils.getString("application", "debug_mode", "off"));
    }

    public static void setOnlineApi(boolean online) {
        PrefUtils.putString("application", "debug_mode", online ? "off" : "on");
    }

    public static String getHost() {
        AppConfig config = AppConfig.getInstance();
        String host = config.getConfigHost();
        if ((config.shouldUseConfigHost() || !isOnlineApi()) && !TextUtils.isEmpty(host)) {
            return host;
        }
        return ApiConfig.baseUrl;
    }
}
