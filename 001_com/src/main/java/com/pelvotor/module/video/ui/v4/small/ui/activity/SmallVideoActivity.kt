/*
 * Hosts the small-video fragment on its own screen. On data init it reuses the fragment already
 * registered under its route tag, or builds one through the router and passes on the channel and
 * start id. The toolbar is hidden, and the back view finishes the activity. While the activity is
 * resumed, an observer on the screen content size repositions the back view with margins chosen by
 * screen type; the observer is removed in onPause. No presenter is created here.
 */
package com.pelvotor.module.video.ui.v4.small.ui.activity

import android.content.Intent
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import mvp.BaseView
import router.Router
import app.account2.ScreenManager
import screen.doByScreenType
import video.R

@Route(path = "/video/small_video.pg")
class SmallVideoActivity : BaseHDActivity<BaseHDPresenter<*>?>() {

    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null

    @JvmField
    @Autowired(name = "video_init_video_id")
    var id: String = ""

    /**
     * Assigned in initView and read by the size observer, which is registered in onResume.
     */
    private lateinit var vBack: View

    override fun getLayoutId(): Int {
        return R.layout.activity_small_video
    }

    override fun initData(intent: Intent?) {
        initFragment()
    }

    override fun initToolbar(toolbar: Toolbar?, title: TextView?, actionButton: TextView?) {
        hideToolbar()
    }

    override fun initView(parent: View) {
        vBack = parent.findViewById(R.id.back)
        vBack.setOnClickListener { finish() }
    }

    /**
     * Reuses the small video fragment found by its tag, or creates it through the router.
     */
    private fun initFragment() {
        var fragment: Fragment? = null
        val transaction = supportFragmentManager.beginTransaction()
        // Looking the fragment up by tag first means that, when the fragment manager already holds
        // this fragment, no second copy is created.
        fragment = supportFragmentManager.findFragmentByTag("/video/small_video.fg")
        if (fragment == null) {
            fragment = Router.instance().build("/video/small_video.fg")
                .withSerializable("channel", channel)
                .withString("video_init_video_id", id)
                .navigation() as? Fragment
        }
        // An already added fragment is replaced into the container under the same tag, and a new
        // one is added. A null router result leaves the transaction empty before the commit.
        fragment?.let {
            if (it.isAdded) {
                transaction.replace(R.id.fl_container, it, "/video/small_video.fg")
            } else {
                transaction.add(R.id.fl_container, it, "/video/small_video.fg")
            }
        }
        transaction.commit()
    }

    override fun getTagId(): String = SmallVideoActivity::class.java.name

    override fun isDayTheme(): Boolean = false

    override fun onPause() {
        super.onPause()
        ScreenManager.contentSizeLiveData.removeObserver(observer)
    }

    override fun onResume() {
        super.onResume()
        ScreenManager.contentSizeLiveData.observe(this, observer)
    }

    override fun getStatusBarColor(): Int {
        return getColor(R.color.activity_background)
    }

    /**
     * There is no presenter because the activity only hosts the fragment, which creates its own.
     */
    override fun newPresenter(): BaseHDPresenter<*>? {
        return null
    }

    override fun newView(): BaseView = this

    /**
     * Margins in dp per screen type: the first branch uses 16 start and 20 top, the second 24 and
     * 20, and the third 32 and 0. Assigning layoutParams back makes the view apply the changed
     * margins.
     */
    private val observer = Observer<SizeF> { size ->
        val params = vBack.layoutParams as? ViewGroup.MarginLayoutParams

        size.doByScreenType({
            params?.marginStart = 16.dpToPx().toInt()
            params?.topMargin = 20.dpToPx().toInt()
        }, {
            params?.marginStart = 24.dpToPx().toInt()
            params?.topMargin = 20.dpToPx().toInt()
        }, {
            params?.marginStart = 32.dpToPx().toInt()
            params?.topMargin = 0
        })

        vBack.layoutParams = params
    }
}
