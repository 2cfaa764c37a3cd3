/*
 * Static wrapper around the EventReporter and AppConfigManager singletons. Init loads app
 * configuration from the context and then starts the reporter with the callback. The remaining
 * methods forward to the reporter.
 */
package app.logfacade;

import android.content.Context;
import android.util.Log;

import com.sina.simasdk.bean.SIMAConfig;

import app.core.AppConfigManager;
import app.core.EventReporter;

public class SimaLogger {
    public static String TAG = "SIMA_TEST_LOG";
    public static boolean enabled;


    public static void init(Context context, EventReporter.InitCallback callBack) {
        // Configuration is initialized before the reporter starts, and this order is kept.
        AppConfigManager.getInstance().init(context);
        EventReporter.getInstance().start(callBack);
    }

    public static void log(String message) {
        // Writes to logcat at info level under TAG only while the static enabled flag is true,
        // which is false until set.
        if (enabled){
            Log.i(TAG, message);
        }
    }

    public static boolean isInitialized(Context context) {
        return EventReporter.getInstance().isInitialized(context);
    }

    public static void setConfig(SIMAConfig config) {
        EventReporter.getInstance().setConfig(config);
    }

    /**
     * Toggles the debug mode of the event reporter.
     */
    public static void setDebugEnabled(boolean debug) {
        // The getInstance result is discarded; the debug flag itself is set through a static
        // method.
        EventReporter.getInstance();
        EventReporter.setDebugEnabled(debug);
    }  
}
