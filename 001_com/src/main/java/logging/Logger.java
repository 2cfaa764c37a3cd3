package logging;

import app.logging.CodeLogTag;

/**
 * Log calls of the request pipeline and the delayed-task thread, forwarded to the app.logcore facade.
 */
public class Logger {

    public static void log(String message) {
        app.logcore.Logger.debug(CodeLogTag.CODE, message);
    }

    public static void logInfo(String message) {
        app.logcore.Logger.info(CodeLogTag.CODE, message);
    }

    public static void logError(String message) {
        app.logcore.Logger.error(CodeLogTag.CODE, message);
    }

    public static void logWithTag(String tag, String message) {
        app.logcore.Logger.debug(CodeLogTag.CODE, tag + ": " + message);
    }

    public static void logException(String tag, Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, tag + ": " + message);
    }

    public static void e(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, message);
    }
}
