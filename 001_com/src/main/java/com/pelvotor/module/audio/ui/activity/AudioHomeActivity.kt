package com.pelvotor.module.audio.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.channel2.ChannelType
import audio.playlist.AudioPagerAdapter
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.module.audio.R
import mvp.BaseView
import router.Router

/**
 * The audio page the home's entry rows open ("/audio/audio_home_v2.pg", extras "channel" and
 * "type" = 1 for a weibo channel): the audio home of the channel's family, listen-news or
 * listen-weibo, open on that channel.
 */
class AudioHomeActivity : BaseHDActivity<AbsPresenter<BaseView>>() {

    override fun getLayoutId(): Int = R.layout.activity_audio_home

    override fun initView(parent: View) {
        parent.findViewById<View>(R.id.back_button).setOnClickListener { finish() }
    }

    override fun initData(intent: Intent?) {
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_PATH) != null) return
        val family = if (intent?.getIntExtra("type", 0) == 1) ChannelType.WeiboAudioChannel else ChannelType.NewsAudioChannel
        val fragment = Router.getInstance().build(FRAGMENT_PATH)
            .withSerializable("channel", ChannelBean(family.name, family.title))
            .navigation() as Fragment
        supportFragmentManager.beginTransaction().add(R.id.fl_audio_home_container, fragment, FRAGMENT_PATH).commit()
        (intent?.getSerializableExtra("channel") as? ChannelBean)?.let { openOn(it) }
    }

    /** Turns the home's pager to the tapped channel once the home has shown its family's tabs. */
    private fun openOn(tapped: ChannelBean) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f.tag != FRAGMENT_PATH) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                val pager = v.findViewById<ViewPager2>(R.id.vp_audio_play_list)
                val adapter = pager.adapter as AudioPagerAdapter
                adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        val index = adapter.indexOf(tapped.id)
                        if (index < 0) return
                        adapter.unregisterAdapterDataObserver(this)
                        // Posted, so the tabs are rebuilt before the page change selects one.
                        pager.post { pager.setCurrentItem(index, false) }
                    }
                })
            }
        }, false)
    }

    override fun isRegisterEvent(): Boolean = false

    override fun initToolbar(toolbar: Toolbar?, title: TextView?, rightBtn: TextView?) {
        hideToolbar()
    }

    override fun newPresenter(): AbsPresenter<BaseView>? = null

    override fun newView(): BaseView = this

    override fun getTagId(): String = AudioHomeActivity::class.java.simpleName

    companion object {
        private const val FRAGMENT_PATH = "/audio/audio_home"
    }
}
