/*
 * Base for video presenters. It holds the observable video list, the optional view and the refresh
 * and load-more callbacks, and offers a main-thread dispatcher and stats logging that tags each
 * event with the concrete subclass name.
 */
package videobase

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import com.pelvotor.hd_video_lib.bean.IVideoBean

abstract class VideoBasePresenter  {
    val videos = ObservableArrayList<IVideoBean>()

    var view: ViewCallback? = null

    var onRefreshCallback : (() -> Unit)? = null
    var onLoadMoreCallback : (() -> Unit)? = null

    interface ViewCallback {
        fun showLoading()
        fun showContent()
        fun showError()
        fun refreshContent(empty : Boolean)
        fun refreshEmpty(empty : Boolean = false)
    }

    /** 切到主线程运行 */
    fun  runOnMainThread(action :Runnable) {
        // On the main thread the action runs at once, before this returns. Otherwise it is posted
        // to the main looper and runs later.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            action.run()
        } else {
            Handler(Looper.getMainLooper()).post(action)
        }
    }

    fun logApiSuccess(type: String?, page: String?, from: String?) {
        app.report.SimaStats.getInstance().logTypedEvent(type , this.javaClass.simpleName , page, from, "onApi success")
    }

    fun logApiFailure(type: String?, page: String?, from: String?, errorCode: String?) {
        app.report.SimaStats.getInstance().logSysEventWithCode(type , this.javaClass.simpleName , page, from, 0, errorCode)
    }

}
