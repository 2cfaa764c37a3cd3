package app.api

import com.sina.news.hd.weibo_lib.bean.WeiboHotAudioResponse
import debug.DebugSwitch
import request.BaseRequest

/**
 * Requests the hot weibo audio list (audio/weiboHot) and parses it into WeiboHotAudioResponse.
 */
class WeiboHotApi : BaseRequest<WeiboHotAudioResponse>(WeiboHotAudioResponse::class.java) {
    init {
        setHost(DebugSwitch.getHost())
        setPath("/audio/weiboHot")
        setRequestMethod(0)
    }

    /** True when the answer parsed into a WeiboHotAudioResponse. */
    val hasData: Boolean
        get() = hasValidResult()
}
