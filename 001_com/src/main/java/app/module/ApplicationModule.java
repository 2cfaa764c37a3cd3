/*
 * Implements ActivityLifecycleListener with empty callbacks; the constructor only stores the given
 * Application, and getInitTasks returns null instead of a task list.
 */
package app.module;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

import module.ActivityLifecycleListener;

public class ApplicationModule implements ActivityLifecycleListener {

    /**
     * Static, so each construction overwrites one value shared by every instance.
     */
    private static Application application;

    public ApplicationModule(Application app) {
        this.application = app;
    }

    @Override
    public void init() {

    }

    @Override
    public void attachContext(Context context) {

    }

    @Override
    public List<Object> getInitTasks() {
        // Null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void release() {

    }
}
