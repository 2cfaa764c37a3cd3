package app.logging;

/**
 * Log calls of the GK and request-parameter helpers, forwarded to the app.logcore facade.
 */
public class Logger {

    public static void debug(String message) {
        app.logcore.Logger.debug(CodeLogTag.CODE, message);
    }

    public static void log(String message) {
        app.logcore.Logger.debug(CodeLogTag.CODE, message);
    }

    public static void warn(String message) {
        app.logcore.Logger.warn(CodeLogTag.CODE, message);
    }

    public static void error(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, message);
    }

    public static void logError(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, message);
    }
}
