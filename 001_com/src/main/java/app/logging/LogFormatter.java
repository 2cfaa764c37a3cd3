/*
 * Builds log text and tags: a message gets the thread id and caller location in front, and a
 * context becomes "SinaLog::" plus its string.
 */
package app.logging;

import sima.log.LogContext;

public class LogFormatter {

    public static String formatMessage(String msg, CallerInfo caller) {
        if (caller != null) {
            // E.g. "[12](Foo.java:42)run: hi".
            return "[" + Thread.currentThread().getId() + "]" +
                    "(" + caller.fileName + ":" + caller.lineNumber + ")" +
                    caller.methodName + ": " + msg;
        } else {
            return msg;
        }
    }

    public static String formatTag(LogContext context) {
        return "SinaLog::" + context.toString();
    }
}
