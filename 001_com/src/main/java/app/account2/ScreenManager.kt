/*
 * Keeps the current screen size in a LiveData of SizeF and lets callers observe it through a
 * lifecycle owner. addListener and observe are the same operation, and so are removeListener and
 * removeObserver. refreshContentSize reads the screen width and height from AppInfoUtils and posts
 * a new value only when it differs from the stored one.
 */
package app.account2

import android.app.Activity
import android.graphics.Rect
import android.util.SizeF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.fragment.AppInfoUtils
import app.log.PageType
import app.logcore.Logger

object ScreenManager {
    
    @JvmField
    val contentSizeLiveData = MutableLiveData<SizeF>()
    private val screenRectLiveData = MutableLiveData<Rect>()
    @JvmStatic
    fun onActivityCreated(activity: Activity) {
    
    }
    
    @JvmStatic
    fun addListener(owner: LifecycleOwner, listener: Observer<in SizeF>) = contentSizeLiveData.observe(owner, listener)

    @JvmStatic
    fun removeListener(listener: Observer<in SizeF>) = contentSizeLiveData.removeObserver(listener)

    @JvmStatic
    fun observe(owner: LifecycleOwner, listener: Observer<in SizeF>) = addListener(owner, listener)

    @JvmStatic
    fun removeObserver(listener: Observer<in SizeF>) = removeListener(listener)

    @JvmStatic
    fun refreshContentSize() {
        val newSize = SizeF(
            AppInfoUtils.getScreenWidth(),
            AppInfoUtils.getScreenHeight()
        );
        val size = contentSizeLiveData.value;
        // postValue takes effect later on the main thread. Two refreshes made before it lands both
        // read the old value, so both may post.
        if (size == null || size != newSize) {
            Logger.debug(PageType.SCREEN,"<ScreenManager.refreshContentSize()> newSize = $newSize")
            contentSizeLiveData.postValue(newSize)
        }
    }
    
}
