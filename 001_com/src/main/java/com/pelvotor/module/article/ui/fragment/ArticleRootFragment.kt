/*
 * Hosts the article home page in the left pane of a BaseDoubleFragment, opening it with the
 * injected channel the first time this fragment becomes visible. It reports the page code of
 * whichever child is last in that pane, with a fixed fallback.
 */
package com.pelvotor.module.article.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseDoubleFragment
import com.pelvotor.lib.base.base.fragment.LaunchMode
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import mvp.BaseView
import page.PageCodeProvider

@Route(path = "/article/article_root.pg")
class ArticleRootFragment : BaseDoubleFragment<BaseHDPresenter<BaseView>>() {

    @JvmField
    @Autowired(name = "channel")
    var mChannel : ChannelBean? = null
    /**
     * Uses the last fragment in the left pane's child manager; if that is not a PageCodeProvider
     * or it returns null, the fixed code is returned.
     */
    override fun generatePageCode(): String {
        val lastFragment = getLeftFragment()
            .childFragmentManager
            .fragments
            .lastOrNull()

        return if (lastFragment is PageCodeProvider) {
            lastFragment.generatePageCode() ?: "PC547_news_toutiao_hd"
        } else {
            "PC547_news_toutiao_hd"
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        val args = Bundle()
        args.putSerializable("channel", mChannel)
        getLeftFragment().navigate("/article/article_home.pg", args, LaunchMode.SINGLE_TASK)
    }

    override fun newView(): BaseView? = null

    override fun newPresenter(): BaseHDPresenter<BaseView>? = null

    override fun initData(intent: Intent?) {
    }

}
