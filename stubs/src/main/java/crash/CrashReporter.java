// Stand-in for the crash-report SDK (not served by any registry): writes each uncaught exception to a crash file.
package crash;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * After {@link #init(Application)}, an uncaught exception is written with its thread name and stack
 * trace to files/crash/crash_&lt;millis&gt;.log, then passed on to the handler that was there
 * before.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private static final CrashReporter INSTANCE = new CrashReporter();

    private volatile File crashDir;
    private Thread.UncaughtExceptionHandler previous;
    private boolean installed;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        crashDir = new File(application.getFilesDir(), "crash");
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
            installed = true;
        }
    }

    public File getCrashDir() {
        return crashDir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            write(thread, throwable);
        } catch (IOException | RuntimeException e) {
            // The crash still goes to the previous handler.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private void write(Thread thread, Throwable throwable) throws IOException {
        File dir = crashDir;
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".log");
        try (PrintWriter out = new PrintWriter(new FileOutputStream(file))) {
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        }
    }
}
