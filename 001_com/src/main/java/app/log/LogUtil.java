package app.log;

import app.logging.CodeLogTag;

public class LogUtil {

    public static void logError(Throwable throwable) {
        app.logcore.Logger.errorThrowable(CodeLogTag.CODE, throwable, String.valueOf(throwable));
    }
}
