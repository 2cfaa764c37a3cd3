package app.fragment;

import android.os.Looper;

import app.logcore.Logger;

import java.util.concurrent.Callable;

public class ThreadUtils {

    /**
     * A null callable and a thrown Throwable both give null, as can a callable that returns null,
     * so a null result does not distinguish them.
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
        // This compares thread identity against the main looper's thread.
        Thread mainThead = Looper.getMainLooper().getThread();
        Thread curThread = Thread.currentThread();
        return mainThead == curThread;
    }
}
