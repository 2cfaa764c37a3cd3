/*
 * Fetches the hot audio list through WeiboHotApi on each refresh and replaces the whole play list
 * with it. onRelease checks the network, awaits the api, and passes it to handlerResponse.
 * handlerResponse maps each non-null feed entry to an AudioWeiboHot, then tells the listener
 * whether the list was filled, empty or failed. There is no paging, because canLoad returns false.
 */
package com.pelvotor.module.audio.ui.model

import app.api.WeiboHotApi
import app.log.PageType
import app.logcore.Logger
import toast.ToastUtils
import com.pelvotor.lib.base.utils.kotlinx.awaitResponse
import com.pelvotor.module.audio.bean.AudioWeiboHot
import com.sina.news.hd.weibo_lib.bean.WeiboHotAudioResponse
import kotlinx.coroutines.launch

class WeiboHotModel : BasePlayInfoModel("weibo_hot") {

    private var isFirstLoad = true

    override fun onRelease() {
        launch {
            if (!app.util2.NetworkUtils.isNetworkAvailable(app.util2.AppContext.getApplication())) {
                listener?.onLoadStart()
                Logger.debug(
                    PageType.AUDIO_WEIBO_HOT,
                    "refreshWeiboHotData: isNetworkAvailable false"
                )
                ToastUtils.show(app.drawables.StringResources.network_error)
                return@launch
            }

            // A new api object is created for each refresh, and its result is read only after
            // awaitResponse returns.
            val weiboHotApi = WeiboHotApi()
            weiboHotApi.awaitResponse()
            handlerResponse(weiboHotApi)
        }
    }

    private fun handlerResponse(api: WeiboHotApi) {
        // On HTTP failure the current list is kept, and the listener only gets onLoadStart.
        if (!api.isHttpOk) {
            // 当前网络失败
            listener?.onLoadStart()
            return
        }
        // Both hasData and the expected result type are required; anything else is treated as an
        // empty result.
        if (api.hasData && api.result is WeiboHotAudioResponse) {
            // api有返回值，且value的格式是对的
            val data = (api.result as WeiboHotAudioResponse).data
            if (data.isNullOrEmpty()) {
                // 真的没有热音
                listener?.refreshEmpty()

                Logger.warn(
                    PageType.AUDIO_WEIBO_HOT,
                    "WeiboHotApi: data list isNullOrEmpty"
                )
            } else {
                // 有热音
                // 先从feedData提取audio数据
                val feedData = data.filterNotNull()

                val audioList = ArrayList<AudioWeiboHot>(feedData.size)
                feedData.forEach { audio ->
                    val weiboHotAudio = AudioWeiboHot()
                    weiboHotAudio.mid = audio.mid
                    weiboHotAudio.title = audio.text
                    weiboHotAudio.audioUrl = audio.audio.summaryAudioYunyan
                    weiboHotAudio.cover = audio.pic
                    // The response gives no author or duration here, so these are fixed to an
                    // empty string and 0.
                    weiboHotAudio.author = ""
                    weiboHotAudio.duration = 0
                    weiboHotAudio.flag = audio.icon
                    audioList.add(weiboHotAudio)
                }
                // The whole list is replaced rather than extended, so each refresh shows only the
                // latest hot items.
                replacePlayInfos(audioList)
                Logger.debug(
                    PageType.AUDIO_WEIBO_HOT,
                    "WeiboHotApi: size: ${audioList.size}"
                )

                listener?.setRefreshing(true)
            }
        } else {
            // api无返回值，或者格式不对
            listener?.refreshEmpty()

            Logger.warn(PageType.AUDIO_WEIBO_HOT, "WeiboHotApi: api hasData ${api.hasData}")
        }
    }

    /**
     * Hot audio comes in a single response, so load-more is never offered.
     */
    override fun canLoad(): Boolean {
        return false
    }
}
