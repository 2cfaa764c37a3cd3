package logadapter;

import android.util.Log;

import app.logging.CallerInfo;
import app.logging.LogLevel;
import sima.log.LogContext;
import sima.log.LogSink;

/** Log sink the application adds to the logger: prints log records to logcat while enabled. */
public class ImageUrlBuilder implements LogSink {
    private static boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public void writeLog(LogContext logContext, LogLevel loggerType, String tag, Throwable throwable, CallerInfo callerInfo) {
        String name = logContext == null ? "app" : String.valueOf(logContext);
        Log.println(Log.INFO, name, tag == null ? "" : tag);
        if (throwable != null) {
            Log.println(Log.WARN, name, Log.getStackTraceString(throwable));
        }
    }

    @Override
    public boolean isLoggable() {
        return enabled;
    }
}
