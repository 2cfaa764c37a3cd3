// Stand-in for the activation-report SDK (not served by any registry): keeps the app id, the params and the launch record.
package tracker;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link #init} records in the preferences "report_sdk" the app id, the first and the last launch
 * time, the launch count and every param set before it ("param_&lt;key&gt;").
 */
public final class ReportSdk {

    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    private ReportSdk() {
    }

    public static void setParam(Context context, String key, String value) {
        if (key != null) {
            PARAMS.put(key, value != null ? value : "");
        }
    }

    public static void init(Context context, String appId, boolean debug) {
        SharedPreferences prefs = context.getSharedPreferences("report_sdk", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit()
                .putString("app_id", appId)
                .putBoolean("debug", debug)
                .putLong("first_launch", prefs.getLong("first_launch", now))
                .putLong("last_launch", now)
                .putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
        for (Map.Entry<String, String> param : PARAMS.entrySet()) {
            editor.putString("param_" + param.getKey(), param.getValue());
        }
        editor.apply();
    }
}
