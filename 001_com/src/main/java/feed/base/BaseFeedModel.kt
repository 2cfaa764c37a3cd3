/*
 * Base for feed models that report their results through a single callback of type CALLBACK. The
 * default refresh, reload and loadMore only report a fixed error, so subclasses override them.
 * setCallback must be called first, or results reach no one. Event-bus registration is guarded by
 * the constructor flag and by isRegistered, and unregistering also drops the callback. The two
 * stat helpers tag each event with getModelName.
 */
package feed.base

import app.report.SimaStats
import com.common.lib.cardpool.bean.BaseCardBean
import model.FeedModel
import pm.c_2

open class BaseFeedModel<CALLBACK : BaseFeedModel.FeedModelCallback>(private val isRegisterEventBus: Boolean = true) : FeedModel {
    
    interface FeedModelCallback {
        fun onStart()
        fun onRefreshSuccess(cards: List<BaseCardBean>)
        fun onError(message: String)
        fun onLoadMoreSuccess(cards: List<BaseCardBean>)
        fun onLoadMoreError(message: String)
        fun onFinish()
    }
    
    private var mCallback: CALLBACK? = null;
    
    val callback: CALLBACK?
        get() = mCallback
    
    
    fun registerEventBus() {
        // Repeated calls do nothing once the model is registered, and when isRegisterEventBus is
        // false neither method touches the bus.
        if (isRegisterEventBus && !c_2.getDefault().isRegistered(this)) {
            c_2.getDefault().register(this)
        }
    }
    
    fun unregisterEventBus() {
        // The callback is cleared first, so results arriving after teardown reach no one until
        // setCallback runs again.
        mCallback = null
        if (isRegisterEventBus && c_2.getDefault().isRegistered(this)) {
            c_2.getDefault().unregister(this)
        }
    }
    
    // 上报接口成功事件
    protected fun sendSimaApiSuccessEvent(mainEvent: String, id: String = "", info6: String = "", info7: String = "") {
        SimaStats.getInstance().logWeiboStat(getModelName(), mainEvent, "onApi Success", id, info6, info7)
    }
    
    // 上报网络错误事件
    protected fun sendSimaNetErrorEvent(mainEvent: String, errorType: String, id: String = "", info6: String = "", info7: String = "") {
        SimaStats.getInstance().logWeiboEvent(getModelName(), mainEvent, errorType, id, info6, info7);
    }
    
    /**
     * Subclasses override this so that stat events name their own model.
     */
    open fun getModelName(): String {
        return "BaseFeedModel";
    }
    
    fun getHashCodeValue(): Int {
        return this.hashCode();
    }
    
    
    open fun refresh(params: Map<String, String>) {
        mCallback?.onError("base feed model")
    }
    
    
    open fun loadMore(params: Map<String, String> = mutableMapOf()) {
        mCallback?.onLoadMoreError("base feed model")
    }
    
    
    open fun reload(params: Map<String, String>) {
        mCallback?.onError("base feed model")
    }
    
    fun setCallback(callBack: CALLBACK) {
        mCallback = callBack
    }
}
