// Stand-in for the tracking/report SDK (not served by any registry): keeps its parameters;
// nothing is sent.
package tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ReportSdk {
    private static final Map<String, String> PARAMS = new HashMap<>();

    public static void setParam(Context context, String key, String value) {
        PARAMS.put(key, value);
    }

    public static void init(Context context, String appId, boolean debug) {
        PARAMS.put("appId", appId);
    }
}
