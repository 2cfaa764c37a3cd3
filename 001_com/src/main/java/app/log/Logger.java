package app.log;

import app.logging.CodeLogTag;

/**
 * Tagged log calls of the analytics store, forwarded to the app.logcore facade.
 */
public class Logger {

    public static void d(String tag, Throwable throwable, String message) {
        app.logcore.Logger.debugThrowable(CodeLogTag.CODE, throwable, tag + ": " + message);
    }

    public static void i(String tag, String message) {
        app.logcore.Logger.info(CodeLogTag.CODE, tag + ": " + message);
    }

    public static void error(String message) {
        app.logcore.Logger.error(CodeLogTag.CODE, message);
    }
}
