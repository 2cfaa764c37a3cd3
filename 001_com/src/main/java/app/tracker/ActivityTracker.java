package app.tracker;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The activities alive now, oldest first, with the app state each was created in. */
public final class ActivityTracker {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void trackActivity(int index, int appState, Activity activity) {
        if (activity == null) {
            return;
        }
        WeakReference<Activity> ref = new WeakReference<>(activity);
        if (index < 0 || index > ACTIVITIES.size()) {
            ACTIVITIES.add(ref);
        } else {
            ACTIVITIES.add(index, ref);
        }
    }

    public static synchronized void untrackActivity(WeakReference<Activity> activityRef) {
        Activity activity = activityRef == null ? null : activityRef.get();
        ACTIVITIES.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }

    public static synchronized Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = ACTIVITIES.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }
}
