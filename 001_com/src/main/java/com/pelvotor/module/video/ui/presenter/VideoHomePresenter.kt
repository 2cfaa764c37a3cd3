/*
 * Keeps the view in step with three sources from VideoConfigManager: the channel list, the current
 * video, and the cached list of whichever channel getClearData names. onResume registers these
 * observers once and uses observersAdded as a guard. onDestroy clears the selection, detaches the
 * list callback and resets the guard so a later onResume registers again. Each time the selected
 * channel changes, dataObserver moves to that channel's cached list, and any change to that list
 * resends the whole list to the view.
 */
package com.pelvotor.module.video.ui.presenter

import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import api.PlayUrlApi
import com.google.android.exoplayer2.MediaItem as x1_2
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.utils.kotlinx.equalsBy
import com.pelvotor.module.video.bean.WeiboBatchGetResponse
import java.net.HttpURLConnection
import api.request.ApiManager
import app.video.config.VideoConfigManager
import app.video.VideoDataView

class VideoHomePresenter : BaseHDPresenter<VideoDataView>() {
    /**
     * Cached list of the channel currently named by getClearData. dataObserver is attached to this
     * list only.
     */
    private var videoList: ObservableList<IVideoBean>? = null

    private val channels = mutableListOf<ChannelBean>()

    private var observersAdded = false

    /**
     * Each kind of change resends the full list and ignores the changed range.
     */
    private val dataObserver = object : ObservableList.OnListChangedCallback<ObservableList<IVideoBean>>() {
        override fun onChanged(sender: ObservableList<IVideoBean>?) {
            view?.showVideos(videoList.orEmpty())
        }

        override fun onItemRangeChanged(sender: ObservableList<IVideoBean>?, positionStart: Int, itemCount: Int) {
            view?.showVideos(videoList.orEmpty())
        }

        override fun onItemRangeInserted(sender: ObservableList<IVideoBean>?, positionStart: Int, itemCount: Int) {
            view?.showVideos(videoList.orEmpty())
        }

        override fun onItemRangeMoved(sender: ObservableList<IVideoBean>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            view?.showVideos(videoList.orEmpty())
        }

        override fun onItemRangeRemoved(sender: ObservableList<IVideoBean>?, positionStart: Int, itemCount: Int) {
            view?.showVideos(videoList.orEmpty())
        }
    }

    /**
     * Compares ids against bean?.id, so a null bean is compared as a null id. Returns -1 when no
     * channel matches.
     */
    fun indexOfChannel(bean: ChannelBean?): Int {
        channels.forEachIndexed { index, let ->
            if (let.id == bean?.id) {
                return index
            }
        }
        return -1
    }

    fun fetchPlayUrl(src: String, callback: (String) -> Unit) {
        val playApi = PlayUrlApi()
        playApi.videoId = src
        // The callback fires only on HTTP 200 with a WeiboBatchGetResponse. It receives the first
        // detail's URL, or an empty string when any level of the response is missing.
        ApiManager.getInstance().executeWithListener(playApi) {
            if (it is PlayUrlApi) {
                if (playApi.httpStatus == HttpURLConnection.HTTP_OK && (it.result as? WeiboBatchGetResponse) != null) {
                    callback((it.result as WeiboBatchGetResponse).list.getOrNull(0)?.details?.getOrNull(0)?.playInfo?.url ?: "")
                }
            }
        }
    }

    fun loadMoreIfNeeded(videoData: x1_2?) {
        val videos = videoList ?: return
        val index = videos.indexOfFirst { it.id == videoData?.mediaId }
        // A missed lookup gives -1, which passes this check only when the list is empty. For
        // example, with 10 items, index 9 loads more and index 8 does not.
        if (index >= videos.size - 1) {
            val dataClear = VideoConfigManager.getClearData().value ?: return
            VideoConfigManager.getVideoCache(dataClear).loadMore()
        }
    }

    override fun onResume(source: LifecycleOwner) {
        if (observersAdded) {
            return
        }
        observersAdded = true
        VideoConfigManager.getChannelList().observe(source) { newList ->
            val list = newList?.toMutableList()
            // If equalsBy reports the same ids in the new list, the copy and the view update are
            // both skipped.
            if (channels.equalsBy(list.orEmpty(), ChannelIdComparator)) {
                return@observe
            }
            channels.clear()
            if (list != null) {
                channels.addAll(list)
            }
            view?.showChannels(channels)
        }

        VideoConfigManager.getCurrentVideoData().observe(source) { data ->
            view?.showVideo(data)
        }

        VideoConfigManager.getClearData().observe(source) { dataClear ->
            videoList?.removeOnListChangedCallback(dataObserver)
            val list = VideoConfigManager.getVideoCache(dataClear).items
            videoList = list
            view?.showVideos(videoList.orEmpty())
            videoList?.addOnListChangedCallback(dataObserver)
        }
    }

    override fun onDestroy(source: LifecycleOwner) {
        VideoConfigManager.clearSelection()
        videoList?.removeOnListChangedCallback(dataObserver)
        observersAdded = false
    }

    private object ChannelIdComparator : (ChannelBean, ChannelBean) -> Boolean {
        override fun invoke(p1: ChannelBean, p2: ChannelBean): Boolean {
            return p1.id == p2.id
        }
    }
}
