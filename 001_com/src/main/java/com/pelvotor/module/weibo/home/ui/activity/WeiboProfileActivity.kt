/*
 * Hosts WeiboProfileFragment in the shared common layout and hands it a copy of the launching
 * Intent's extras, such as the UID and NICKNAME keys. There is no presenter, and the page reports
 * the code "PC671".
 */
package com.pelvotor.module.weibo.home.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.module.weibo.home.ui.fragment.WeiboProfileFragment
import mvp.BaseView

/**
 * 微博个人信息页
 * PC 671
 */
class WeiboProfileActivity : BaseHDActivity<AbsPresenter<BaseView>>() {

    private var profileFragment: WeiboProfileFragment? = null

    companion object {
        /**
         * Extra keys that callers put in the Intent and that reach the fragment through the copied
         * extras.
         */
        const val UID = "uid"
        const val NICKNAME = "nickname"
    }

    override fun generatePageCode(): String {
        return "PC671"
    }

    override fun getTagId(): String {
        return WeiboProfileActivity::class.java.simpleName
    }


    override fun getLayoutId(): Int {
        return LayoutRes.activity_common
    }

    /**
     * profileFragment is only set by initFragment, so the arguments are applied only when initView
     * has already run; deepCopy gives the fragment its own Bundle apart from the Intent's.
     */
    override fun initData(intent: Intent?) {
        // 将 intent 的 extras 传递给 profileFragment
        profileFragment?.arguments = intent?.extras?.deepCopy()
    }

    override fun initToolbar(toolbar: Toolbar?, titleView: TextView?, subtitleView: TextView?) {
        hideToolbar()
    }

    override fun initView(contentView: View) {
        initFragment()
    }

    private fun initFragment() {
        // The fragment is created once and reused, then shown if already added, otherwise added.
        profileFragment = profileFragment ?: WeiboProfileFragment()
        val transaction = supportFragmentManager.beginTransaction()
        if (profileFragment!!.isAdded) {
            transaction.show(profileFragment!!)
        } else {
            transaction.add(IdRes.fl_fragment_container, profileFragment!!)
        }
        transaction.commit()
    }

    /**
     * Null presenter: this screen's logic sits in its fragment.
     */
    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun newView(): WeiboProfileActivity {
        return this
    }

}
