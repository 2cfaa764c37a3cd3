/*
 * Hosts the personal-center screen by placing a single MineFragment into the fl_fragment container
 * while hiding the base toolbar. initView runs initFragment before wiring the activity's own back
 * button, which simply finishes the activity. The fragment reference is cached in mineFragment, so
 * later calls reuse the same instance instead of building another one.
 */
package com.pelvotor.module.mine.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import resource.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.module.mine.presenter.MinePresenter
import com.pelvotor.module.mine.ui.fragment.MineFragment
import mvp.BaseView

@Route(path = "/mine/mine_v2.pg")
class MineActivity : BaseHDActivity<MinePresenter>() {

    /**
     * Starts as null and is set on the first initFragment call, from either an existing fragment
     * or a new MineFragment.
     */
    private var mineFragment: Fragment? = null

    private var ivBack: View? = null

    override fun initView(view: View) {
        initFragment()
        ivBack = findViewById(R.id.back_button)
        ivBack?.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    override fun getTagId(): String {
        return MineActivity::class.java.simpleName
    }

    override fun initToolbar(mToolbar: Toolbar?, mToolbarTitle: TextView?, mToolbarSubtitle: TextView?) {
        hideToolbar()
    }

    override fun initData(intent: Intent?) {
    }

    override fun newPresenter(): MinePresenter {
        return MinePresenter()
    }

    override fun newView(): BaseView {
        return this
    }

    private fun initFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // Looks in three places in turn: the cached field, then a fragment the FragmentManager
        // already holds in fl_fragment (such as one restored after recreation), then a new
        // instance. This keeps a second copy from being stacked in the container.
        val fragment = mineFragment
            ?: (supportFragmentManager.findFragmentById(R.id.fl_fragment) ?: MineFragment()).also { mineFragment = it }
        // A fragment that is already attached can only be shown; adding it again would throw, so
        // only a detached one is added.
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.fl_fragment, fragment)
        }
        ft.commit()
    }
}
