/*
 * Shows the audio channels as a tab strip above a ViewPager2 with one page per channel; the list
 * comes from AudioHomePresenter through showChannels. Tab clicks move the pager without animation,
 * and page swipes select the matching tab, so the two stay in step. While the fragment is resumed,
 * a screen-size observer sets horizontal paddings on the tab strip and pager for each size bucket,
 * and the weibo audio channel gets a 4 dp top inset on the pager. The channel injected under the
 * route key "channel" is handed to the presenter when the presenter is created.
 */
package com.pelvotor.module.audio.ui.v4.fragment

import android.content.Intent
import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.channel2.ChannelType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.tab.HDTopTabView
import com.pelvotor.module.audio.R
import com.pelvotor.module.audio.ui.v4.presenter.AudioHomePresenter
import contract.AudioHomeView
import mvp.BaseView
import audio.playlist.AudioPagerAdapter
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket

/**
 * 音频列表
 *
 */
@Route(path = "/audio/audio_home")
class AudioHomeFragment : BaseHDFragment<AudioHomePresenter?>(), AudioHomeView {

    /**
     * Filled by ARouter from the "channel" argument. If it is null, the presenter also receives
     * null and the weibo-specific paddings never apply.
     */
    @JvmField
    @field:Autowired(name = "channel")
    var channel: ChannelBean? = null

    /**
     * Created on first use in initView and reused after that. showChannels updates both this
     * adapter and the tab strip, so pages and tabs share the same order and indices.
     */
    private val adapter: AudioPagerAdapter by lazy { AudioPagerAdapter(childFragmentManager, lifecycle) }
    private lateinit var tabAudioChannel: HDTopTabView
    private lateinit var vpAudio: ViewPager2

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_home_v4
    }

    /**
     * The presenter receives channel here, so the injected value has to be set before the
     * presenter is created.
     */
    protected override fun newPresenter(): AudioHomePresenter {
        val presenter = AudioHomePresenter()
        presenter.channel = channel
        return presenter
    }


    override fun newView(): BaseView {
        return this
    }

    override fun showChannels(result: List<ChannelBean>) {
        adapter.setChannels(result)
        tabAudioChannel.setChannelList(result)
    }

    override fun initView(parent: View) {
        tabAudioChannel = parent.findViewById<HDTopTabView>(R.id.tab_audio_channel)
        vpAudio = parent.findViewById<ViewPager2>(R.id.vp_audio_play_list)
        vpAudio.setAdapter(adapter)
        vpAudio.registerOnPageChangeCallback(pageChangeListener)
        // Passing false jumps straight to the page without a smooth scroll.
        tabAudioChannel.setChannelSelectedListener { position, channel -> vpAudio.setCurrentItem(position, false) }
    }

    protected override fun initData(intent: Intent?) {}
    override fun onDestroy() {
        super.onDestroy()
        vpAudio.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        ScreenManager.removeObserver(screenSizeListener)
    }

    override fun onResume() {
        super.onResume()
        // Observation starts here and stops in onPause, so paddings follow size changes only while
        // the fragment is resumed. The listener uses tabAudioChannel and vpAudio, so initView must
        // already have set them.
        ScreenManager.observe(this, screenSizeListener)
    }


    private val screenSizeListener: Observer<in SizeF> = Observer { size ->
        val dp4 = dpToPx(4).toInt()
        val dp16 = dpToPx(16).toInt()
        // The three handlers are passed to dispatchBySizeBucket in order. Each sets paddings in
        // pixels converted from dp when the handler runs.
        dispatchBySizeBucket(
            size,
            object : (SizeF) -> Unit {
                override fun invoke(bucket: SizeF) {
                    tabAudioChannel.setPadding(
                        dp16,
                        0,
                        dp16,
                        0
                    )
                    if (ChannelType.WeiboAudioChannel.instance.name == channel?.id) {
                        vpAudio.setPadding(
                            dp16,
                            dp4,
                            dp16,
                            0
                        )
                    } else {
                        vpAudio.setPadding(
                            dp4, 0,
                            dp4, 0
                        )
                    }
                }
            },
            object : (SizeF) -> Unit {
                override fun invoke(bucket: SizeF) {
                    // In this bucket the tab strip gets 24 dp on both sides, and the pager gets 24
                    // dp for the weibo channel or 12 dp otherwise.
                    val lHorizontal4Grid = dpToPx(12).toInt()
                    val nHorizontal4Grid = dpToPx(24).toInt()
                    tabAudioChannel.setPadding(nHorizontal4Grid, 0, nHorizontal4Grid, 0)
                    if (ChannelType.WeiboAudioChannel.instance.name == channel?.id) {
                        vpAudio.setPadding(
                            nHorizontal4Grid,
                            dp4,
                            nHorizontal4Grid, 0
                        )
                    } else {
                        vpAudio.setPadding(lHorizontal4Grid, 0, lHorizontal4Grid, 0)
                    }
                }
            },
            object : (SizeF) -> Unit {
                override fun invoke(bucket: SizeF) {
                    val lHorizontal4Grid = dpToPx(20).toInt()
                    val mHorizontal4Grid = dpToPx(28).toInt()
                    val nHorizontal4Grid = dpToPx(32).toInt()
                    // Left and right padding differ here: the tab strip gets 28 dp left and 32 dp
                    // right, and for a non-weibo channel the pager gets 16 dp left and 20 dp
                    // right.
                    tabAudioChannel.setPadding(mHorizontal4Grid, 0, nHorizontal4Grid, 0)
                    if (ChannelType.WeiboAudioChannel.instance.name == channel?.id) {
                        vpAudio.setPadding(
                            mHorizontal4Grid,
                            dp4,
                            nHorizontal4Grid, 0
                        )
                    } else {
                        vpAudio.setPadding(
                            dp16,
                            0, lHorizontal4Grid, 0
                        )
                    }
                }
            }
        )
    }

    /**
     * Keeps the tab strip in step with swipes, and is unregistered in onDestroy.
     */
    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabAudioChannel.selectTab(position)
        }
    }
}
