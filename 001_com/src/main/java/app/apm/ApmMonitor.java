package app.apm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.AppBaseLibModule;

/**
 * Measures page loads (an activity's creation to its first resume, type "page", subtype "load")
 * and the launch (the monitor's start to the first resume of any activity, "launch"/"cold"), and
 * hands each record to the listeners. Times are wall-clock milliseconds.
 */
public class ApmMonitor implements Application.ActivityLifecycleCallbacks {
    private static volatile ApmMonitor instance;

    private final List<ApmListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Activity, Long> created = new WeakHashMap<>();
    private final long startTime = System.currentTimeMillis();
    private final long startUptime = SystemClock.uptimeMillis();
    private boolean launched;

    private ApmMonitor(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public static ApmMonitor getInstance() {
        if (instance == null) {
            synchronized (ApmMonitor.class) {
                if (instance == null) {
                    instance = new ApmMonitor(AppBaseLibModule.getApplication());
                }
            }
        }
        return instance;
    }

    public void addListener(ApmListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void record(String type, String subtype, long startTime, long duration, Activity activity) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("page", activity.getClass().getSimpleName());
        extras.put("duration", duration);
        ApmRecord record = new ApmRecord(type, subtype, startTime, startTime + duration, extras);
        for (ApmListener listener : listeners) {
            listener.onRecord(record);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created.put(activity, SystemClock.uptimeMillis());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = SystemClock.uptimeMillis();
        if (!launched) {
            launched = true;
            record("launch", "cold", startTime, now - startUptime, activity);
        }
        Long createdAt = created.remove(activity);
        if (createdAt != null) {
            record("page", "load", System.currentTimeMillis() - (now - createdAt), now - createdAt, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        created.remove(activity);
    }
}
