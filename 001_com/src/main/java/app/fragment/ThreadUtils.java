/*
 * Routes work either to the main thread, through one shared main-looper Handler, or to a pool of
 * daemon worker threads. runOnMainThread and its two aliases run at once when already on the main
 * thread, while post and runAsync always queue. A few small helpers cover safe calls and
 * formatting.
 */
package app.fragment;

import android.os.Handler;
import android.os.Looper;

import app.logcore.Logger;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {

    /**
     * Returns null for a null callable or for any throwable, which is logged, so a null result
     * does not tell a failure from a null value.
     */
    public static <T> T callSafely(Callable<T> callable){
        if (callable == null) {
            return null;
        }
        try {
            return callable.call();
        } catch (Throwable e) {
            Logger.errorThrowable(e, "safeReturn error!");
        }
        return null;
    }

    public static boolean isMainThread() {
        Thread mainThead = Looper.getMainLooper().getThread();
        Thread curThread = Thread.currentThread();
        return mainThead == curThread;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones, and its daemon threads do not
     * keep the process alive.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(newThreadFactory("app-worker", true));

    /** Runs now when called on the main thread, else posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        runOnMainThread(runnable);
    }

    /** Posts to the main thread, to run after the current message. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /**
     * Posts to the main thread exactly like post; the worker pool is reached only through execute.
     */
    public static void runAsync(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs on a background worker thread. */
    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static ThreadFactory newThreadFactory(String name, boolean daemon) {
        // Each factory numbers its threads from 1, giving names such as app-worker-1 and
        // app-worker-2.
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(daemon);
            return thread;
        };
    }
}
