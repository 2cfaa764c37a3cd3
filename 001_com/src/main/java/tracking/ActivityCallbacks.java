package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelvotor.lib.base.lifecycle.bean.LifecycleActivityBean;

/** Turns activity callbacks into the app events of {@link LifecycleRegistry}. */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private int startedCount;

    private boolean isInBackground() {
        return startedCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LifecycleRegistry.getInstance().dispatchActivityCreated(new LifecycleActivityBean(activity, isInBackground()));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            LifecycleRegistry.getInstance().dispatchForeground();
        }
        LifecycleRegistry.getInstance().dispatchActivityStarted();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleRegistry.getInstance().dispatchActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleRegistry.getInstance().dispatchActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleRegistry.getInstance().dispatchActivityStopped();
        if (startedCount > 0 && --startedCount == 0) {
            LifecycleRegistry.getInstance().dispatchBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleRegistry.getInstance().dispatchActivityDestroyed(new LifecycleActivityBean(activity, isInBackground()));
    }
}
