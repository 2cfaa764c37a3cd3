package api

import com.pelvotor.module.video.bean.WeiboVideoResponse
import debug.DebugSwitch
import request.BaseRequest

/**
 * Requests one page of a video channel's feed (video/feed) and parses it into WeiboVideoResponse.
 * Without a page the first page (0) comes back.
 */
class FeedListApi : BaseRequest<WeiboVideoResponse>(WeiboVideoResponse::class.java) {
    init {
        setHost(DebugSwitch.getHost())
        setPath("/video/feed")
        setRequestMethod(0)
    }

    fun setChannel(channel: String) {
        addParam("channel", channel)
    }

    fun setPage(page: Int) {
        addParam("page", page.toString())
    }
}
