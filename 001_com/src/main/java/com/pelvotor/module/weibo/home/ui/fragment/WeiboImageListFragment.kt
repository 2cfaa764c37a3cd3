/*
 * Shows a swipeable pager of Weibo images with a one-based "current of total" counter and a back
 * button. Route injection fills position and ids. initView then finds the views and gives the
 * pager an ImagePagerAdapter. initData turns ids into image beans, passes them to that adapter and
 * jumps to position. initData relies on the views found in initView; if it ran first, its
 * null-checked view updates would be skipped.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import app.actionlog.ActionLogManager
import app.weibo.home.ImagePagerAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.home.presenter.WeiboImageListPresenter
import app.weibo.data.WeiboImageDataSource
import navigation.BackNavigable
import tracking.ParamsBuilder
import app.resources3.IdRes
import app.resources3.LayoutRes

@Route(path = "/weibo/weibo_images.pg")
class WeiboImageListFragment : BaseSizeFragment<WeiboImageListPresenter>() {

    @JvmField
    @Autowired(name = "position")
    var position: Int = 0

    @JvmField
    @Autowired(name = "beans")
    var ids: ArrayList<String>? = null

    private var pager: ViewPager? = null

    private var currentNumberView: TextView? = null
    private var totalNumberView: TextView? = null
    private var ivBack: View? = null

    private var images: List<WeiboCardImageBean>? = null

    override fun newPresenter(): WeiboImageListPresenter {
        return WeiboImageListPresenter()
    }

    override fun newView(): WeiboImageListFragment {
        return this
    }

    override fun generatePageCode(): String {
        // This code names the page both for ActionLogManager tracking and in the "pagecode" param.
        return "PC244"
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_weibo_image_list
    }

    override fun initData(bundle: Intent) {
        // Null ids become an empty list, so the bean conversion still runs.
        images = WeiboImageDataSource.toImageBeans(ids?.toList() ?: emptyList())
        // The counter is one-based, so position 0 shows "1" and position 3 shows "4".
        currentNumberView?.text = (1 + position).toString()
        totalNumberView?.text = images?.size.toString()
        pager?.let {
            val adapter: PagerAdapter? = it.adapter
            (adapter as ImagePagerAdapter).setBeans(images)
            // Passing false jumps straight to the page without the scroll animation.
            it.setCurrentItem(position, false)
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        ivBack = view.findViewById(IdRes.back_button)
        ivBack?.setOnClickListener { v: View ->
            onBackClick(v)
        }

        pager = view.findViewById<ViewPager>(IdRes.vp_images_content)?.apply {
            adapter = ImagePagerAdapter(childFragmentManager)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Keeps the counter in step while swiping, using the same one-based rule as
                // initData.
                override fun onPageSelected(i: Int) {
                    currentNumberView?.text = (1 + i).toString()
                }
            })
        }

        // Registers the pager under this page's code, with the lambda supplying the page params.
        ActionLogManager.getInstance().trackWithoutListener(pager, generatePageCode()) {
            buildPageParams()
        }

        // These are assigned after the page listener is attached, which works because the listener
        // reads the field only when a page is selected.
        currentNumberView = view.findViewById(IdRes.tv_num_current)
        totalNumberView = view.findViewById(IdRes.tv_num_total)
    }

    private fun buildPageParams(): Map<String, String> {
        return ParamsBuilder.create()
            .put("pagecode", generatePageCode())
            .build()
    }

    /**
     * Going back only works when the host activity implements BackNavigable; otherwise the click
     * does nothing.
     */
    private fun onBackClick(v: View) {
        (activity as? BackNavigable)?.goBack()
    }
}
