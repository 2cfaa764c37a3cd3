/*
 * Appends single lines of text to a file named snthreadpool.log in the cache directory, and looks
 * up a caller's class name from the current stack. appendLog gets the path from getLogFilePath,
 * creates the file if it is missing, then opens it in append mode on every call.
 */
package app.log3;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import app.device.FileUtils;

public class DebugLogFile {
    public static String getLogFilePath() {
        File fileDir = FileUtils.getCacheDir();
        // With no cache directory the path is empty, and appendLog's FileOutputStream then throws
        // FileNotFoundException to its caller.
        if (fileDir == null) {
            return "";
        }
        return fileDir.getAbsolutePath() + File.separator + "snthreadpool.log";
    }

    public static String getCallerClassName(int depth) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Index 0 is this method's own frame, so depth 1 is its direct caller. A depth past the
        // end of the stack yields "unknown".
        if (stackTrace.length < depth + 1) {
            return "unknown";
        }
        return stackTrace[depth].getClassName();
    }

    public static void appendLog(String message) throws FileNotFoundException, IOException {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        File file = new File(getLogFilePath());
        boolean exist = file.exists();
        if (!exist) {
            try {
                // A failure to create the file is only printed, and the FileOutputStream below
                // still tries to open it, throwing if it cannot.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        BufferedWriter bw = null;
        try {
            // The true flag appends rather than truncates. Each message gets a trailing newline,
            // and the finally block closes and flushes the writer even when a write throws.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bw.write(message);
            bw.write("\n");
        } finally {
            if (bw != null) {
                bw.close();
            }
        }
    }
}
