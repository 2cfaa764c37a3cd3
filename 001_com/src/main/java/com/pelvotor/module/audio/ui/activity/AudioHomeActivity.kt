package com.pelvotor.module.audio.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.channel2.ChannelType
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.module.audio.R
import mvp.BaseView
import router.Router

/**
 * The audio page the home's entry rows open ("/audio/audio_home_v2.pg", extras "channel" and
 * "type" = 1 for a weibo channel): the audio home of the channel's family, listen-news or
 * listen-weibo.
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
