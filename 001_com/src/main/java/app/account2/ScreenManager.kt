package app.account2

import android.app.Activity
import android.graphics.Rect
import android.util.SizeF
import androidx.lifecycle.MutableLiveData as q_2
import androidx.lifecycle.MutableLiveData as s_2
import app.fragment.AppInfoUtils
import app.log.PageType
import app.logcore.Logger

object ScreenManager {
    
    @JvmField
    val contentSizeLiveData = q_2<SizeF>()
    private val screenRectLiveData = s_2<Rect>()
    @JvmStatic
    fun onActivityCreated(activity: Activity) {
    
    }
    
    @JvmStatic
    fun refreshContentSize() {
        // Built from the full screen width and height.
        val newSize = SizeF(
            AppInfoUtils.getScreenWidth(),
            AppInfoUtils.getScreenHeight()
        );
        val size = contentSizeLiveData.value;
        // The size is set only when it differs, so observers are not notified when the screen is
        // unchanged.
        if (size == null || size != newSize) {
            Logger.debug(PageType.SCREEN,"<ScreenManager.refreshContentSize()> newSize = $newSize")
            contentSizeLiveData.postValue(newSize)
        }
    }
    
}
