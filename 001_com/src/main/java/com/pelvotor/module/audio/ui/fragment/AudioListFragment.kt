/*
 * Shows the audio playlist and keeps the playing item's row scrolled into view unless the user has
 * dragged the list in the last 60 seconds. scrollPosition merges PlaybackManager's current item
 * with the autoScrollEnabled flag. Each change from either source goes through syncPlayPosition,
 * which finds the item's index in AudioPlaylistModel.playInfos and publishes it only when it
 * changes. A drag turns auto-scroll off, and going idle schedules a reset that turns it back on
 * and re-runs the sync. Paddings follow ScreenManager's content size bucket while the fragment is
 * resumed.
 */
package com.pelvotor.module.audio.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SizeF
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.model.AudioPlaylistModel
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import mvp.BaseView
import app.playlist.AudioPlayerManager
import audio.playlist.PlayListAdapter
import res.R

@Route(path = "/audio/audio_list")
class AudioListFragment : BaseHDFragment<AbsPresenter<BaseView>>() {
    companion object {
    }

    private lateinit var tvTitle: View
    private lateinit var rvAudioList: RecyclerView
    /**
     * Starts true, so the first playing item is scrolled to without any user action.
     */
    private val autoScrollEnabled = MutableLiveData(true)
    private val scrollPosition = MediatorLiveData<Int>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Setting the flag to true fires the mediator source added in onCreate, which re-syncs with
     * the item playing at that moment.
     */
    private val resetScrollRunnable = Runnable { autoScrollEnabled.setValue(true) }
    private val scrollObserver = Observer<Int> { position ->
        if (position != -1) {
            rvAudioList.smoothScrollToPosition(position)
        }
    }
    private val sizeObserver = Observer<SizeF> { size ->
        val dp12 = 12.dpToPx().toInt()
        size.dispatchBySizeBucket({
            val padding = (16.dpToPx()).toInt()
            tvTitle.setPadding(padding, 0, 0, 0)
            rvAudioList.setPadding(padding - dp12, 0, padding - dp12, 0)
        }, {

            val padding = (24.dpToPx()).toInt()
            tvTitle.setPadding(padding, 0, 0, 0)
            rvAudioList.setPadding(padding - dp12, 0, padding - dp12, 0)
        }, {
            val padding = (32.dpToPx()).toInt()
            tvTitle.setPadding(padding, 0, 0, 0)
            rvAudioList.setPadding(padding - dp12, 0, padding - dp12, 0)
        })
    }


    /**
     * 同步播放位置与自动滚动
     * @param iPlayInfo 当前音频信息
     * @param scrollEnabled 自动滚动开关
     */
    private fun syncPlayPosition(iPlayInfo: IPlayInfo?, scrollEnabled: Boolean?) {
        // When the flag is false or null, nothing is published, and the last position stays as it
        // was.
        if (scrollEnabled == true) {
            val list = AudioPlaylistModel.playInfos
            val position = list.indexOfFirst { it.id == iPlayInfo?.id }
            // The first value is published unconditionally, even -1. After that only a different
            // index is set, because setValue would notify the observer and scroll again even for
            // an equal value.
            scrollPosition.value?.let { pos ->
                if (position != pos) {
                    scrollPosition.setValue(position)
                }
            } ?: run {
                scrollPosition.setValue(position)
            }
        }
    }


    override fun initView(parent: View) {
        tvTitle = parent.findViewById(R.id.tv_title)
        rvAudioList = parent.findViewById(R.id.rv_audio_list)
        rvAudioList.isNestedScrollingEnabled = false
        val adapter = PlayListAdapter(lifecycle, "audio_playlist")
        adapter.setItemClickListener{ info ->
            AudioPlayerManager.getInstance().playUrl(info.id)
        }
        rvAudioList.adapter = adapter
        rvAudioList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE->{
                        // 停止滑动 60 秒后恢复自动滚动
                        handler.postDelayed(resetScrollRunnable, 60000)
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING->{
                        // Cancels any pending reset, so the 60-second wait restarts from the
                        // latest idle state instead of an earlier one.
                        handler.removeCallbacks(resetScrollRunnable)
                        autoScrollEnabled.setValue(false)
                    }
                }
            }
        })
    }

    override fun initData(savedInstanceState: Intent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sources deliver only while scrollPosition has an active observer, which is attached
        // in onResume.
        scrollPosition.addSource(
            PlaybackManager.currentPlayInfo,
            { iPlayInfo ->
                syncPlayPosition(iPlayInfo,autoScrollEnabled.value)
            }
        )
        scrollPosition.addSource(
            autoScrollEnabled,
            { scrollEnabled ->
                syncPlayPosition(PlaybackManager.getCurrentInfo(),scrollEnabled)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending reset so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(resetScrollRunnable)

    }

    override fun onPause() {
        super.onPause()
        // Removing the observer here and adding it again in onResume delivers the current size on
        // each resume.
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)
    }

    override fun onResume() {
        super.onResume()
        scrollPosition.observe(this, scrollObserver)
        ScreenManager.contentSizeLiveData.observe(this,sizeObserver)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_list
    }

    override fun newPresenter(): AbsPresenter<BaseView> {
        // An empty presenter; the fragment serves as its own view.
        return object : AbsPresenter<BaseView>() {}
    }

    override fun newView(): BaseView {
        return this
    }
}
