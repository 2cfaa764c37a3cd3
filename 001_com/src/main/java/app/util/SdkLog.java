package app.util;

import app.logging.CodeLogTag;
import app.logcore.Logger;

/**
 * Log calls of the analytics uploaders, forwarded to the app.logcore facade.
 */
public class SdkLog {

    public static void debug(String message) {
        Logger.debug(CodeLogTag.CODE, message);
    }

    public static void info(String tag, String message) {
        Logger.info(CodeLogTag.CODE, tag + ": " + message);
    }

    public static void error(String message) {
        Logger.error(CodeLogTag.CODE, message);
    }
}
