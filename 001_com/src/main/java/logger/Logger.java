package logger;

import app.logging.CodeLogTag;

/**
 * Log calls of the SDK's database and file-log parts, forwarded to the app.logcore facade.
 */
public class Logger {

    public static void info(String tag, String message) {
        app.logcore.Logger.info(CodeLogTag.CODE, tag + ": " + message);
    }

    public static void warn(LogTag tag, String message) {
        app.logcore.Logger.warn(tag, message);
    }
}
