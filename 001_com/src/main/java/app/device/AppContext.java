/*
 * Holds process-wide Android state in a lazily created singleton: the application context, a
 * Handler, an optional callback and the debug flag kept in Config. The other helpers in this
 * package read the context and handler through getInstance(), so init must run before they can do
 * useful work.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

import app.callback.Callback;
import app.config.Config;

public class AppContext
{
    private Context appContext;
    private Callback callback;
    private Handler mainHandler = null;
    private Helper helper = new Helper();
    private AtomicInteger counter = new AtomicInteger(0);

    private Application application;

    /**
     * Call this on the main thread: new Handler() binds to the calling thread's Looper, so
     * runnables posted through getMainHandler run on that thread.
     */
    public void init(Context context, boolean debug) {
        this.appContext = context.getApplicationContext();
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        this.mainHandler = new Handler();

        Config.debug = debug;
    }

    /**
     * This also overwrites the debug flag set by init, and whichever of the two runs last decides
     * what isDebug returns.
     */
    public void setCallback(Callback callback, boolean debug) {
        this.callback = callback;
        Config.debug = debug;
    }

    /**
     * The JVM creates INSTANCE only when getInstance first touches Holder, so creation is lazy and
     * thread-safe without a lock.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static AppContext INSTANCE = new AppContext();
    }

    public static AppContext getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isDebug() {
        return Config.debug;
    }

    public Callback getCallback() {
        return callback;
    }

    public Context getContext() {
        return this.appContext;
    }

    /**
     * Returns null until init has run.
     */
    public Handler getMainHandler() {
        return this.mainHandler;
    }

}
