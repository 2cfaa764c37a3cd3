package log;

/**
 * The upload side's names for the app's log (app.logcore.Logger).
 */
public class Logger {

    public static void printInfo(String tag, String message) {
        app.logcore.Logger.debugWithTag(tag, message);
    }

    public static void printError(String message) {
        app.logcore.Logger.error(message);
    }

    public static void printThrowable(Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(throwable, message);
    }

    public static void printException(String tag, Throwable throwable, String message) {
        app.logcore.Logger.errorThrowable(throwable, tag + " " + message);
    }
}
