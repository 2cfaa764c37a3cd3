// Stand-in for the SNGrape SDK's module contract (SDK not served by any registry). The app's modules
// implement it under several names of its methods; every name has a no-op default, and
// SNGrapeApplication drives them: attach-type methods in attachBaseContext, create-type then
// start-type methods in onCreate, and the memory/configuration callbacks as they come.
package module;

import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

public interface ActivityLifecycleListener {
    default void attachBaseContext(Context base) {}

    default void attachContext(Context context) {}

    default void onAttachBaseContext(Context context) {}

    default void init() {}

    default void start() {}

    default void applySkin() {}

    default void onCreate2() {}

    default void onCreate() {}

    default void onAppStart() {}

    default void release() {}

    default List<Object> getExtras() { return null; }

    default List<Object> getPreloadedObjects() { return null; }

    default List<Object> getInitTasks() { return null; }

    default List<Object> getPendingTasks() { return null; }

    default List<Object> getTasks() { return null; }

    default List<Object> getDependencies() { return null; }

    default void onConfigurationChanged(Configuration newConfig) {}

    default void onLowMemory() {}

    default void onTrimMemory(int level) {}
}
