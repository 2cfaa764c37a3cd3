/*
 * Hosts the video home screen: a left channel tab list and a routed fragment that shows channel
 * content. The channel passed in through the router selects the initial tab and is forwarded to
 * the fragment. Each emission of the shared channel list rebinds the tabs and makes sure the
 * fragment is present, adding it once and showing it afterwards. Tab taps are reported and scroll
 * the fragment to that channel. Every resume reports exposure of all channels that have an id and
 * records the page.
 */
package com.pelvotor.module.video.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.actionlog.ActionLogBuilder
import app.device.StringUtils
import app.log.PageType
import app.logcore.Logger
import res.R
import app.video.config.VideoConfigManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.view.HDLeftTabView
import com.pelvotor.module.video.ui.fragment.VideoHomeFragment2
import mvp.BaseView
import pagecode.PageCodeManager
import router.Router

@Route(path = "/video/video_home_v2.pg")
class VideoHomeActivity : BaseHDActivity<AbsPresenter<BaseView>>() {

    /////////////////////////////////////////////////////////////////////////
    // view
    /////////////////////////////////////////////////////////////////////////
    private var ivBack: View? = null
    private var vwLeftTab: HDLeftTabView? = null


    /////////////////////////////////////////////////////////////////////////
    // data
    /////////////////////////////////////////////////////////////////////////

    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null
    /**
     * Channel id used to build the page code; it is set from the routed channel, or else from the
     * first list item.
     */
    private var curChannelId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_home
    }


    override fun initView(parent: View) {
        ivBack = parent.findViewById(R.id.back_button)
        ivBack?.setOnClickListener { finish() }
        vwLeftTab = parent.findViewById(R.id.vw_left_tab)

    }

    /**
     * 设置频道数据，并设置频道TAB选择监听。
     * @param channelBeanList 频道数据（左侧tab数据）
     */
    private fun bindChannelData(channelBeanList: List<ChannelBean>?) {
        // A null or empty list leaves the tabs and curChannelId unchanged.
        if (channelBeanList.isNullOrEmpty()) {
            Logger.error(TAG, "setData: channelBeanList null")
            return
        }
        // 设置当前频道Id
        if (mChannel != null) {
            curChannelId = mChannel!!.id
        } else if (channelBeanList.getOrNull(0) != null) {
            curChannelId = channelBeanList[0].id
        }
        vwLeftTab?.run {

            setChannelList(channelBeanList)
            // When mChannel is null or absent from the list, indexOfFirst gives -1, and that is
            // what selectTab receives.
            val selectPosition = channelBeanList.indexOfFirst { it.id == mChannel?.id }
            selectTab(selectPosition)

            setChannelSelectedListener(object : HDLeftTabView.OnChannelSelectedListener {
                override fun onChannelSelected(position: Int, channelBean: ChannelBean) {
                    reportTabClick(channelBean)
                    // Finds the fragment by the same tag it was added with; if it is not yet added
                    // or is another type, only the click report happens.
                    val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PATH)
                    (fragment as? VideoHomeFragment2)?.scrollToChannel(channelBean)
                }
            })
        }
    }

    override fun initData(intent: Intent?) {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        VideoConfigManager.getChannelList().observe(this){ videoChannelList ->
            //设置频道数据
            bindChannelData(videoChannelList)

            val ft = supportFragmentManager.beginTransaction()
            var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PATH)
            // Reusing the tagged fragment avoids adding a second copy when the list emits again.
            if (fragment != null) {
                ft.show(fragment)
            } else {
                fragment = Router.instance().build(FRAGMENT_PATH)
                    .withSerializable("channel", mChannel)
                    .navigation() as Fragment
                ft.add(R.id.fl_video_home_container, fragment, FRAGMENT_PATH)
            }

            ft.commit()

        }
    }


    /**
     * 上报频道曝光事件，此处频道为左侧tab对应的动态频道。
     */
    private fun reportChannelExpose() {
        // Does nothing until the channel list has a value.
        val channelBeanList = VideoConfigManager.getChannelList().getValue() ?: return
        //过滤掉ActionLoc不能展示的频道
        for (channelBean in channelBeanList.filterTo(ArrayList(), { it.id.isNotEmpty() })) {
            ActionLogBuilder.create()
                .addParam("pagecode", generatePageCode())
                .addExtra("itemname", "视频")
                .sendResponseWithView(null, "O3767_" + channelBean.id)
        }
    }


    /**
     * 左侧TAB 点击曝光。
     * @param channel 当前点击频道数据
     */
    private fun reportTabClick(channel: ChannelBean?) {
        // A channel with id "12" yields "O3767_12"; a null channel or an empty id falls back to
        // "O3767".
        val itemCode = if (null == channel || StringUtils.isEmpty(channel.id)) {
            "O3767"
        } else {
            "O3767_" + channel.id
        }
        ActionLogBuilder.create()
            .addParam("pagecode", generatePageCode())
            .addExtra("itemname", "视频")
            .sendActionWithView(null, itemCode)
    }


    /////////////////////////////////////////////////////////////////////////
    // 辅助
    /////////////////////////////////////////////////////////////////////////
    override fun onResume() {
        super.onResume()
        reportChannelExpose()
        //记录页面
        PageCodeManager.recordPage(this)
    }


    override fun generatePageCode(): String {
        // With curChannelId "12" this gives "PC549_12"; with none it is just "PC549".
        return if (TextUtils.isEmpty(curChannelId)) {
            PAGE_CODE
        } else {
            "${PAGE_CODE}_$curChannelId"
        }
    }

    companion object {
        private const val PAGE_CODE = "PC549"
        private val TAG = PageType.VIDEO
        private const val FRAGMENT_PATH = "/video/video_home.pg"
    }

    override fun isRegisterEvent(): Boolean {
        return false
    }


    override fun initToolbar(toolbar: Toolbar?, title: TextView?, rightBtn: TextView?) {
        hideToolbar()
    }

    /**
     * No presenter is used; the activity serves as its own view.
     */
    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getTagId(): String {
        return VideoHomeActivity::class.java.simpleName
    }

    /**
     * Moves the tab selection from outside this activity.
     */
    fun setLeftTabPosition(position: Int) {
        vwLeftTab?.selectTab(position)
    }

}
