/*
 * Plays one video, passed as the router argument "video_info", in an HDVideoView2, and gets the
 * real play URL through a Weibo play-info request. initView attaches the player to the fragment
 * lifecycle and turns completed, next and previous events into PlayerCallback calls on the parent
 * fragment. It then sets the title, looks up the uploader through the user service, loads a
 * one-item list and starts item 0. The parent controls the fragment through the PlaybackControls
 * methods pause and release.
 */
package com.pelvotor.module.video.ui.v4.player.ui.fragment

import android.content.Intent
import android.view.View
import app.player.callback.PlayerCallback
import app.player.control.PlaybackControls
import res.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.hd_video_lib.ui.view.HDVideoView2
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.lib.base.service.IUserService
import com.pelvotor.module.video.bean.WeiboBatchGetResponse
import com.pelvotor.module.video.bean.WeiboVideoBean
import com.pelvotor.module.video.ui.v4.player.presenter.SinglePlayerPresenter
import api.request.ApiBase
import api.request.ApiManager
import mvp.BaseView
import router.Router
import request.WeiboPlayInfoRequest

@Route(path = "/video/single_player.fg")
class SinglePlayerFragment : BaseHDFragment<SinglePlayerPresenter>(), PlaybackControls {

    /**
     * Set by the injector class from the fragment arguments; if it is null, initView loads and
     * plays nothing.
     */
    @Autowired(name = "video_info")
    @JvmField
    var info: IVideoBean? = null

    private var playerView: HDVideoView2? = null

    override fun getLayoutId(): Int = R.layout.fragment_single_player

    override fun initData(intent: Intent?) {}

    override fun initView(parent: View) {
        playerView = parent.findViewById(R.id.video_view)
        playerView?.apply {
            lifecycle.addObserver(this)
            setOnPlayCompletedListener { notifyParentCompleted() }
            // The player calls this with a video id and a callback; the callback runs only if a
            // URL is found.
            getRealUrl = WeiboPlayUrlFetcher::fetchPlayUrl
            onNextCallback = { notifyParentNext() }
            onPreviousCallback = { notifyParentPrevious() }
        }
        // 初始化
        info?.apply {
            playerView?.setVideoInfo(videoTitle.orEmpty())
            // If the service found is not an IUserService, no user is shown, but playback still
            // starts.
            var r = Router.getInstance().build("/account/user_service.sv").navigation()
            if (r is IUserService) {
                // The uid is sent only when info is a WeiboVideoBean; otherwise an empty string is
                // passed, and errors are ignored.
                r.getUserInfo((this as? WeiboVideoBean)?.uid.orEmpty(), object : IUserService.UserInfoCallback {
                    override fun onSuccess(user: User) {
                        playerView?.setUser(user)
                    }

                    override fun onError(reason: String) {
                    }
                })
            }
            // The list holds a single item, so index 0 is this video.
            playerView?.setData(mutableListOf(this))
            playerView?.playIndex(0, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        playerView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        playerView?.pausePlayer()
    }

    override fun newPresenter(): SinglePlayerPresenter = SinglePlayerPresenter()

    override fun newView(): BaseView = this

    override fun release() {
        playerView?.resume()
    }

    override fun pause() {
        playerView?.apply {
            // Shows the cover for info before pausing, so a paused page shows the cover image.
            setCover(info)
            pausePlayer()
        }

    }

    private fun notifyParentCompleted() {
        (parentFragment as? PlayerCallback)?.onPlayStopped()
    }

    private fun notifyParentNext() {
        (parentFragment as? PlayerCallback)?.onPlayStopped()
    }

    private fun notifyParentPrevious() {
        (parentFragment as? PlayerCallback)?.onPlayStarted()
    }

    /** 获取微博视频播放地址 */
    private object WeiboPlayUrlFetcher {

        /**
         * A response that fails at any step leaves the callback uncalled, and the player gets no
         * signal.
         */
        fun fetchPlayUrl(videoId: String, callback: (String) -> Unit) {
            val request = WeiboPlayInfoRequest()
            request.videoId = videoId
            ApiManager.getInstance().executeWithListener(request) { response: ApiBase -> onPlayInfoResponse(callback, response) }
        }

        private fun onPlayInfoResponse(callback: (String) -> Unit, response: ApiBase) {
            if (!response.isHttpOk) return
            var result = response.result
            when (result) {
                is WeiboBatchGetResponse -> {
                    // For example, an empty list or an empty details array at index 0 ends the
                    // call silently.
                    val playInfo = result.list.getOrNull(0)?.details?.getOrNull(0)?.playInfo ?: return
                    callback(playInfo.url)
                }
            }
        }

    }

}
