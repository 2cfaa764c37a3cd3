package logging;

/**
 * The request side's names for the app's log (app.logcore.Logger).
 */
public class Logger {

    public static void log(String message) {
        app.logcore.Logger.debug(message);
    }

    public static void e(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(throwable, message);
    }

    public static void logWithTag(String tag, String message) {
        app.logcore.Logger.debugWithTag(tag, message);
    }

    public static void logException(String tag, Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(throwable, tag + " " + message);
    }
}
