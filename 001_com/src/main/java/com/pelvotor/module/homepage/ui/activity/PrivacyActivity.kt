/*
 * Shows the privacy page by hosting a routed fragment in fl_content. If the FragmentManager
 * already holds that fragment under its tag, it is reused; otherwise a new one is routed with the
 * launching intent's extras. The content's top padding follows ScreenManager's size bucket, and
 * BackNavigable back requests become onBackPressed.
 */
package com.pelvotor.module.homepage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import router.Router as ARouter
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.utils.kotlinx.dp
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import mvp.BaseView
import navigation.BackNavigable
import app.resources6.LayoutIds
import app.resources6.ViewIds

@Route(path = "/app/privacy.pg")
class PrivacyActivity : BaseHDActivity<AbsPresenter<BaseView>>(), BackNavigable {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_privacy
    }

    /**
     * The route path also serves as the fragment tag, used both to find an existing fragment and
     * to register a new one.
     */
    private val TAG = "/app/privacy.fg"
    override fun getTagId(): String {
        return ""
    }


    /**
     * After passing the request to onBackPressed, this reports every back request as handled.
     */
    override fun goBack(): Boolean {
        onBackPressed()
        return true
    }

    override fun newView(): BaseView {
        return this;
    }

    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun initToolbar(toolbar: Toolbar?, baseToolbarTitle: TextView?, baseToolbarOption: TextView?) {
        hideToolbar()
    }

    /**
     * Requests to open other pages are ignored here.
     */
    override fun openPage(router: String, target: String?, options: Bundle?) {
    }

    override fun initData(intent: Intent?) {

    }

    override fun initView(parent: View) {
        supportFragmentManager.beginTransaction().let { tr ->
            val oldFg = supportFragmentManager.findFragmentByTag(TAG)
            if (oldFg != null) {
                // An existing fragment is only shown, not added again, so a recreated activity
                // does not get a duplicate.
                tr.show(oldFg)
            } else {
                ARouter.getInstance().build(TAG).with(intent.extras).navigation().let {
                    // If the route resolves to anything other than a Fragment, nothing is added
                    // and the transaction commits empty.
                    if (it is Fragment) {
                        tr.add(ViewIds.fl_content, it, TAG)
                    }
                }
            }
            tr.commit()
        }
        val content = parent.findViewById<View>(ViewIds.fl_content)
        // Top padding of the content follows the current screen size bucket
        ScreenManager.contentSizeLiveData.observe(this@PrivacyActivity) { size ->
            size.dispatchBySizeBucket(
                {
                    // The first two buckets both give a 16 dp top inset, and the third clears all
                    // padding.
                    content.setPadding(0, 16.dp.toInt(), 0, 0)
                },
                {
                    content.setPadding(0, 16.dp.toInt(), 0, 0)

                },
                {
                    content.setPadding(0, 0, 0, 0)
                }
            )
        }
    }
}
