/*
 * Holds one shared instance whose init hands the application context and a new AppInitializer to
 * GkManager's own instance.
 */
package app.instance;

import android.content.Context;

import app.gk.GkManager;

public class AppInstance
    {
    /**
     * The instance is created when SingletonHolder is first initialized, and class initialization
     * makes that thread-safe.
     */
    public static class SingletonHolder {
        public static AppInstance instance = new AppInstance();
    }

    private AppInstance() {
    }

    public static AppInstance getInstance() {
        return SingletonHolder.instance;
    }

    public void init(Context application)
        {
        GkManager.getInstance().init(application, new AppInitializer());
        }

    }
