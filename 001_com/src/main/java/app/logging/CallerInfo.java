/*
 * Finds the first stack frame below the Logger class's own frames and records its simple file
 * name, line number and method name; the "<unknown>"/0 defaults stay when no Logger frame is on
 * the stack.
 */
package app.logging;

import android.text.TextUtils;

import app.logcore.Logger;

public class CallerInfo {
    public String fileName = "<unknown>";
    public int lineNumber = 0;
    public String methodName = "<unknown>";

    private CallerInfo() {
    }

    public static CallerInfo captureCallerAfter(Class clazz) {
        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();
        CallerInfo info = new CallerInfo();
        boolean foundLoggerClass = false;
        // Index 0 is this method's own frame. Frames before the first Logger frame are skipped,
        // then the Logger frames themselves, so the first frame after them is the caller.
        for (int i = 1; i < elements.length; i++) {
            if (elements[i].getClassName().equals(Logger.class.getName())) {
                foundLoggerClass = true;
            }
            if (!foundLoggerClass) {
                continue;
            }
            // 跳过定位Logger类
            if (elements[i].getClassName().equals(Logger.class.getName())) {
                continue;
            }

            String className = elements[i].getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            if (TextUtils.isEmpty(className) || !className.contains("$")) {
                info.fileName = className + ".java";
            } else {
                // Nested or anonymous classes map to their outer file: "Foo$1" gives "Foo.java".
                info.fileName = className.substring(0, className.indexOf("$")) + ".java";
            }
            info.lineNumber = elements[i].getLineNumber();
            info.methodName = elements[i].getMethodName();
            break;
        }
        return info;
    }

    public static CallerInfo captureCaller() {
        return captureCallerAfter(Logger.class);
    }
}
