/*
 * Loads an APK's package info and resources from a file path for the host app, as a process-wide
 * singleton. Both public getters first look in the plugins map keyed by path. When no cached value
 * is there, they build one fresh: package info through PackageManager, and resources through a
 * reflectively made AssetManager wrapped in a Resources object. Fresh results are returned without
 * being stored in the map.
 */
package plugin

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import java.lang.reflect.Method
import app.logcore.Logger
import logs.LogModule

@SuppressLint("StaticFieldLeak")
class PluginManager private constructor(context: Context) {
    // 全局的上下文(Application Context)
    private val context: Context

    // 用于存放解析过的插件包信息
    private val plugins: MutableMap<String, LoadedPlugin> = HashMap()

    // 创建AssetManager
    private fun createAssetManager(filePath: String): AssetManager? {
        // Failures in reflection or in addAssetPath are printed and turned into null, which
        // loadResources passes on as null resources.
        return try {
            // 创建AssetManager
            val assetManager = AssetManager::class.java.newInstance()
            val addAssetPath: Method = assetManager.javaClass.getMethod("addAssetPath", String::class.java)
            // 调用插件路径
            addAssetPath.invoke(assetManager, filePath)
            assetManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun parsePackageInfo(filePath: String): PackageInfo? {
        var packageInfo: PackageInfo? = null
        val packageManager: PackageManager = context.packageManager
        // Any exception is printed and leaves packageInfo null, so callers get null for an
        // unreadable archive.
        try {
            packageInfo = packageManager.getPackageArchiveInfo(filePath, 133)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return packageInfo
    }

    private fun createResources(assets: AssetManager?): Resources? {
        if (assets == null) {
            Logger.error(LogModule.SNCC, " create Resources failed assetManager is NULL !! ")
            return null
        }

        // Display metrics and configuration come from the host, so plugin resources resolve under
        // the host's current screen and configuration.
        val hostContext: Context = context
        val hostResources: Resources = hostContext.resources
        // 创建接下来要返回给调用者的Resources对象
        return Resources(assets, hostResources.displayMetrics, hostResources.configuration)
    }

    // 获取到插件资源
    private fun loadResources(filePath: String): Resources? {
        val assetManager: AssetManager? = createAssetManager(filePath)
        val resources: Resources? = if (assetManager == null) null else createResources(assetManager)
        return resources
    }

    fun getPackageInfo(apkPath: String): PackageInfo? {
        val loadedPlugin: LoadedPlugin? = plugins[apkPath]
        var packageInfo: PackageInfo? = null
        if (loadedPlugin != null) {
            packageInfo = loadedPlugin.getPackageInfo()
        }
        // A cached LoadedPlugin whose package info is null falls through to parsing the file
        // again.
        return packageInfo ?: parsePackageInfo(apkPath)
    }

    fun getResources(apkPath: String): Resources? {
        val loadedPlugin: LoadedPlugin? = plugins[apkPath]
        var resources: Resources? = null
        if (loadedPlugin != null) {
            resources = loadedPlugin.getResources()
        }
        return resources ?: loadResources(apkPath)
    }

    companion object {
        private var instance: PluginManager? = null
        fun getInstanceOrNull(): PluginManager? {
            return instance
        }

        /**
         * The context is used only by the call that creates the instance; later calls ignore their
         * argument and return the existing one.
         */
        fun getInstance(context: Context): PluginManager {
            if (getInstanceOrNull() == null) {
                synchronized(PluginManager::class.java) {
                    if (getInstanceOrNull() == null) {
                        instance = PluginManager(context)
                    }
                }
            }
            return getInstanceOrNull()!!
        }
    }

    init {
        // Keeping the application context rather than the one passed in means the static instance
        // holds no Activity or other short-lived context.
        this.context = context.applicationContext
    }
}
