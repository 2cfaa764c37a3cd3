/*
 * Receives app, activity, memory and configuration lifecycle callbacks, and registers itself with
 * LifecycleRegistry as soon as it is constructed. Every callback body is empty.
 */
package app.init

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.pelvotor.lib.base.lifecycle.bean.LifecycleActivityBean
import module.ActivityLifecycleListener
import tracking.LifecycleRegistry
import app.config.ConfigChangeListener

class AppLifecycleObserver(private val context: Application) : ActivityLifecycleListener,
    ConfigChangeListener {

    init {
        // Registration happens in init, so each instance created is registered at once, before any
        // caller can use it.
        LifecycleRegistry.getInstance().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    /**
     * Returns a new empty list on each call, so no dependencies are reported.
     */
    override fun getDependencies(): List<Any> {
        return ArrayList()
    }

    override fun onAttachBaseContext(context: Context) {

    }

    override fun onActivityDestroyed(activityBean: LifecycleActivityBean) {
    }

    override fun onAppForeground() {
    }

    override fun onAppBackground() {
    }

    override fun onActivityCreated(activityBean: LifecycleActivityBean) {
    }

    override fun onAppCreate() {
    }

    override fun onAppStart() {
    }

    override fun onAppStop() {
    }

    override fun onAppTerminate() {
    }
}
