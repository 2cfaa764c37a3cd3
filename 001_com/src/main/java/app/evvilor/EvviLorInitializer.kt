/*
 * Lifecycle listener whose only work happens in init(), which logs the device id under the CAR_LIB
 * page type and then starts an asynchronous media session reconnect. The other callbacks are
 * empty, and getPendingTasks returns null.
 */
package app.evvilor

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import app.log.PageType
import app.logcore.Logger
import app.media3.MediaSessionHelper
import deviceid.DeviceIdProvider
import module.ActivityLifecycleListener

class EvviLorInitializer(private val application: Application) : ActivityLifecycleListener {

	companion object {
		private var application: Application? = null
	}

	init {
		// Copies the constructor argument into the companion field, so that field holds the
		// application of the most recently constructed instance.
		EvviLorInitializer.application = application
	}

	override fun attachContext(context: Context) {

	}

	override fun onAppStart() {

	}

	override fun getPendingTasks(): List<Any>? {
		return null
	}

	override fun init() {
		Logger.error(PageType.CAR_LIB, "----" + DeviceIdProvider.getInstance().getDeviceId() + "----")
		MediaSessionHelper.reconnectAsync()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {

	}

	override fun onLowMemory() {

	}

	override fun onTrimMemory(level: Int) {

	}
}
