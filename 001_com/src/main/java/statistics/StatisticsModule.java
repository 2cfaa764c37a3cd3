package statistics;

import android.app.Application;

import module.ActivityLifecycleListener;

/** Start-up module with nothing to set up in this app. */
public class StatisticsModule implements ActivityLifecycleListener {
    public StatisticsModule(Application application) {
    }
}
