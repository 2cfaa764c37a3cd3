package resources;

import android.app.Application;

import module.ActivityLifecycleListener;

/** Start-up module with nothing to set up in this app. */
public class ResourceInitializer implements ActivityLifecycleListener {
    public ResourceInitializer(Application application) {
    }
}
