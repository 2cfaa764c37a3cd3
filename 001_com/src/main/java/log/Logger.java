package log;

import app.logging.CodeLogTag;

/**
 * Log calls of the upload task and the token handler, forwarded to the app.logcore facade.
 */
public class Logger {

    public static void printInfo(String tag, String message) {
        app.logcore.Logger.info(CodeLogTag.CODE, tag + ": " + message);
    }

    public static void printError(String message) {
        app.logcore.Logger.error(CodeLogTag.CODE, message);
    }

    public static void printThrowable(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, message);
    }

    public static void printException(String tag, Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, tag + ": " + message);
    }

    public static void info(String message) {
        app.logcore.Logger.info(CodeLogTag.CODE, message);
    }

    public static void error(String message) {
        app.logcore.Logger.error(CodeLogTag.CODE, message);
    }

    public static void exception(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, message);
    }
}
