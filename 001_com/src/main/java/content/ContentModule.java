package content;

import android.app.Application;

import module.ActivityLifecycleListener;

/** Start-up module with nothing to set up in this app. */
public class ContentModule implements ActivityLifecycleListener {
    public ContentModule(Application application) {
    }
}
