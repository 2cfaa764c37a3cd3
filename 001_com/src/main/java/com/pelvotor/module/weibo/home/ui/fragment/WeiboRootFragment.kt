/*
 * Root container built on BaseDoubleFragment. The first time it becomes visible, it opens the home
 * route in its left pane and passes mChannel on. Its page code comes from the newest child of that
 * pane when possible.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseDoubleFragment
import com.pelvotor.lib.base.base.fragment.LaunchMode
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import mvp.BaseView
import app.account2.UserManager
import page.PageCodeProvider

@Route(path = "/weibo/weibo_root")
class WeiboRootFragment : BaseDoubleFragment<BaseHDPresenter<BaseView>>() {

    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        val bundle = Bundle()
        bundle.putSerializable("channel", mChannel)
        // SINGLE_TASK is passed as the launch mode for the home route in the left pane.
        getLeftFragment().navigate("/weibo/weibo_home", bundle, LaunchMode.SINGLE_TASK)
    }

    override fun newPresenter(): BaseHDPresenter<BaseView>? = null

    override fun initData(intent: Intent?) {}

    override fun newView(): BaseView? = null

    override fun generatePageCode(): String {
        // The last fragment in the left pane's child manager supplies the page code if it is a
        // PageCodeProvider and returns non-null.
        val fragments = getLeftFragment().childFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            val last = fragments.last()
            if (last is PageCodeProvider) {
                val fragmentCode = last.generatePageCode()
                if (fragmentCode != null) {
                    return fragmentCode
                }
            }
        }
        // The fallback code depends only on whether a user is logged in.
        return if (UserManager.hasUser()) "PC669_tab_follow" else "PC669_tab_recommend"
    }

}
