package app.config;

import com.pelvotor.lib.base.lifecycle.bean.LifecycleActivityBean;

/** App and activity lifecycle callbacks dispatched by {@link tracking.LifecycleRegistry}. */
public interface ConfigChangeListener {
    default void onAppCreate() {}

    default void onAppStart() {}

    default void onAppStop() {}

    default void onAppTerminate() {}

    default void onAppForeground() {}

    default void onAppBackground() {}

    default void onActivityCreated(LifecycleActivityBean activityBean) {}

    default void onActivityDestroyed(LifecycleActivityBean activityBean) {}

    default void onStart() {}

    default void onResume() {}

    default void onPause() {}

    default void onStop() {}
}
