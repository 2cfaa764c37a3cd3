package app.fragment;

import android.os.Handler;
import android.os.HandlerThread;

/** One background thread for short jobs, started once by AppBaseLibModule. */
public class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private HandlerThread thread;
    private Handler handler;

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void startThread() {
        if (thread == null) {
            thread = new HandlerThread("background-executor");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void post(Runnable runnable) {
        startThread();
        handler.post(runnable);
    }
}
