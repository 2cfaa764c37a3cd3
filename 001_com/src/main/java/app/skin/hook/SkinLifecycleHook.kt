/*
 * Hooks skinning into app lifecycle callbacks. applySkin sets up the skin manager with the stored
 * context, installs the skin factory on that context's LayoutInflater, and applies the skin for
 * the current configuration. Each configuration change logs the new configuration and applies the
 * skin again, and the other callbacks do nothing.
 */
package app.skin.hook

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import module.ActivityLifecycleListener
import com.sina.news.hd.skin.SkinFactory
import com.sina.news.hd.skin.SkinManager
import app.logcore.Logger
import logs.LogModule
import skin.theme.ThemeUtils

/**
 * 皮肤更新的绑定生命周期类
 */
class SkinLifecycleHook(private val context: Context) : ActivityLifecycleListener {
    override fun onCreate() {
    }

    override fun attachBaseContext(base: Context) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    /**
     * No objects are offered for preloading.
     */
    override fun getPreloadedObjects(): MutableList<Any>? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger.info(
            LogModule.SNCC,
            "onConfigurationChanged newConfig = $newConfig"
        )
        ThemeUtils.applySkinForConfig(newConfig)
    }

    override fun applySkin() {

        SkinManager.getInstance()
            .init(this.context)
        SkinFactory.install(LayoutInflater.from(context))
        ThemeUtils.applySkinForConfig(context.resources.configuration)
    }
}
