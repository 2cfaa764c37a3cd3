package app.debug;

import app.config.AppConstants;
import app.logging.CodeLogTag;
import app.logcore.Logger;

/**
 * Debug-only log calls of the code-log builder.
 */
public class DebugLog {

    public static boolean isDebug() {
        return AppConstants.debugEnabled;
    }

    public static void debug(String message) {
        Logger.debug(CodeLogTag.CODE, message);
    }

    public static void warn(String message) {
        Logger.warn(CodeLogTag.CODE, message);
    }
}
