/*
 * Hosts the root fragment tagged rootTag inside fl_content and passes back presses and page
 * requests to it. initView reuses a fragment already registered under that tag or else builds one
 * through Router. goBack and openPage look the fragment up by the same tag and act only when it is
 * a HomePageFragment. No presenter is created, and the activity serves as its own view.
 */
package com.pelvotor.module.homepage.ui.v4.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.module.homepage.ui.v4.fragment.HomePageFragment

import app.resources6.LayoutIds
import app.resources6.ViewIds

import mvp.BaseView

import router.Router

import navigation.BackNavigable

@Route(path = "/main/home_page.pg")
class HomeActivity : BaseHDActivity<AbsPresenter<BaseView>>(), BackNavigable {
    val rootTag = "/main/home_page.fg"

    /**
     * Returns true, meaning the back press is consumed, only when the tagged fragment is a
     * HomePageFragment and its hasChildFragments returns true; any other fragment type, or no
     * fragment, gives false.
     */
    override fun goBack(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(rootTag)
        return if (fragment is HomePageFragment) {
            fragment.hasChildFragments()
        } else {
            false
        }
    }
    override fun initData(intent: Intent?) {
    }
    override fun initView(view: View) {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(rootTag)
            ?: Router.getInstance().build(rootTag).navigation() as? Fragment
        // If neither the tag lookup nor the router yields a Fragment, nothing is added and an
        // empty transaction is still committed.
        if (fragment != null) {
            if (fragment.isAdded) {
                ft.replace(ViewIds.fl_content, fragment, rootTag)
            } else {
                ft.add(ViewIds.fl_content, fragment, rootTag)
            }
        }
        ft.commit()
    }

    override fun initToolbar(toolbar: Toolbar?, titleView: TextView?, subtitleView: TextView?) {
        hideToolbar()
    }

    override fun onBackPressed() {
        // A false result from goBack falls through to the default back handling.
        if (goBack()) {
            return
        }
        super.onBackPressed()
    }
    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_home
    }

    override fun getTagId(): String {
        return HomeActivity::class.java.simpleName
    }

    /**
     * Silently does nothing when the root fragment is missing or is not a HomePageFragment.
     */
    override fun openPage(router: String, path: String?, bundle: Bundle?) {
        val fragment = supportFragmentManager.findFragmentByTag(rootTag)
        (fragment as? HomePageFragment)?.navigateTo(router, path, bundle)
    }
}
