/*
 * Requests a replacement for a media URL from the multimedia get_ssig_url path and passes it to a
 * callback. fetchSsigUrl runs the request through ApiManager. The listener casts the result to
 * SsigResponse and posts the callback through ThreadUtils only when resultData.ssigUrl is
 * non-null. On any other result, or a null field at any level, the callback never runs.
 */
package app.audio

import api.request.ApiBase
import api.request.ApiManager
import app.log.PageType
import app.logcore.Logger
import app.fragment.ThreadUtils
import app.weibo.api.WeiboApiRequest

class SsigRequest(url: String) : WeiboApiRequest(SsigResponse::class.java) {

    companion object {
        @JvmStatic
        fun fetchSsigUrl(url: String, callback: (newUrl: String) -> Unit) {
            ApiManager.getInstance().executeWithListener(SsigRequest(url)) {
                handleSsigResult(callback, it)
            }
        }

        private fun handleSsigResult(callback: (newUrl: String) -> Unit, apiBase: ApiBase) {
            (apiBase.result as? SsigResponse)?.resultData?.ssigUrl?.let { replaceUrl ->
                Logger.debug(PageType.WEIBO, "replaceUrl: $replaceUrl")
                ThreadUtils.post { notifyCallback(callback, replaceUrl) }
            }
        }

        private fun notifyCallback(callback: (newUrl: String) -> Unit, newUrl: String) {
            callback.invoke(newUrl)
        }
    }

    init {
        setPath("/2/!/multimedia/get_ssig_url")
        setParam("url", url)
        setParam("source", "WEIBO_APP_KEY")
    }
}
