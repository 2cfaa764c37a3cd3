package tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.ConfigChangeListener;
import com.pelvotor.lib.base.lifecycle.bean.LifecycleActivityBean;

/** Holds the app-lifecycle listeners and hands them the app and activity events. */
public class LifecycleRegistry {
    public static final int STATE_CREATED = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    private static final LifecycleRegistry INSTANCE = new LifecycleRegistry();

    private final List<ConfigChangeListener> listeners = new CopyOnWriteArrayList<>();
    private int currentState = STATE_CREATED;

    public static LifecycleRegistry getInstance() {
        return INSTANCE;
    }

    public void register(ConfigChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addListener(ConfigChangeListener listener) {
        register(listener);
    }

    public int getCurrentState() {
        return currentState;
    }

    void dispatchAppCreate() {
        for (ConfigChangeListener l : listeners) l.onAppCreate();
    }

    void dispatchActivityCreated(LifecycleActivityBean bean) {
        for (ConfigChangeListener l : listeners) l.onActivityCreated(bean);
    }

    void dispatchActivityDestroyed(LifecycleActivityBean bean) {
        for (ConfigChangeListener l : listeners) l.onActivityDestroyed(bean);
    }

    void dispatchForeground() {
        currentState = STATE_FOREGROUND;
        for (ConfigChangeListener l : listeners) {
            l.onAppStart();
            l.onAppForeground();
        }
    }

    void dispatchBackground() {
        currentState = STATE_BACKGROUND;
        for (ConfigChangeListener l : listeners) {
            l.onAppStop();
            l.onAppBackground();
        }
    }

    void dispatchActivityStarted() {
        for (ConfigChangeListener l : listeners) l.onStart();
    }

    void dispatchActivityResumed() {
        for (ConfigChangeListener l : listeners) l.onResume();
    }

    void dispatchActivityPaused() {
        for (ConfigChangeListener l : listeners) l.onPause();
    }

    void dispatchActivityStopped() {
        for (ConfigChangeListener l : listeners) l.onStop();
    }
}
