package skin.theme

import android.content.res.Configuration
import app.logcore.Logger
import com.sina.news.hd.skin.SkinManager
import rf.LogModule

// 判断是否开启了夜间模式
internal fun Configuration.isNightMode(): Boolean {
    // Only the night bits of uiMode are compared.
    val currentUiMode: Int = getUiModeType()
    Logger.debug(LogModule.SNCC, "isUiModeNight: ${Configuration.UI_MODE_NIGHT_YES}")
    return currentUiMode == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Any state other than night, including undefined, loads the light skin.
 */
internal fun Configuration.applySkinForConfig() {
    if (isNightMode()) {
        SkinManager.getInstance().loadSkin("skin/dark")
    } else {
        SkinManager.getInstance().loadSkin("skin/light")
    }
}

/**
 * Masks out everything except the night bits, so the result is compared against UI_MODE_NIGHT_*
 * values.
 */
internal fun Configuration.getUiModeType() = (uiMode and Configuration.UI_MODE_NIGHT_MASK)

object ThemeUtils {
    @JvmStatic
    fun isNightMode(config: Configuration): Boolean = config.isNightMode()

    @JvmStatic
    fun applySkinForConfig(config: Configuration) = config.applySkinForConfig()

    @JvmStatic
    fun getUiModeType(config: Configuration): Int = config.getUiModeType()
}
