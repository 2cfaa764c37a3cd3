/*
 * Shows the personal-center list, made of a user header followed by three menu rows, in a grid
 * RecyclerView whose span count and page orientation follow the content size. initView sets up the
 * grid, loads the menus, shows the current cache size and starts observing ScreenManager's size
 * LiveData. Menu rows are matched by the numeric ids 4097–4099, which must agree between the menus
 * list, the adapter's click listener and showCacheSize. The presenter calls back through
 * setDuration and setProgress, and each call rebuilds the cache row so it shows a new size string.
 */
package com.pelvotor.module.mine.ui.fragment

import android.content.Intent
import android.util.SizeF
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.actionlog.ActionLogBuilder
import app.playback2.PlaybackProgressListener
import app.resource2.DrawableIds
import resource.R
import app.resource2.StringIds
import app.util2.ClickDebounce
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.mine.bean.MineItem
import com.pelvotor.module.mine.bean.MineMenu
import com.pelvotor.module.mine.bean.MineUser
import com.pelvotor.module.mine.presenter.MineFragmentPresenter
import com.pelvotor.module.mine.ui.MineAdapter
import mvp.BaseView
import account.AccountManager
import pagecode.PageCodeManager
import recycler.binding.GridSpacingItemDecoration
import toast.ToastUtils
import navigation.BackNavigable

/**
 * 个人中心界面（自带 RecyclerView 列表，按内容尺寸调整布局）
 */
@Route(path = "/mine/mine.pg")
class MineFragment : BaseSizeFragment<MineFragmentPresenter>(), PlaybackProgressListener {

    private var backButton: View? = null
    private var recyclerView: RecyclerView? = null
    private var pageLayout: LinearLayout? = null

    /**
     * Created lazily, so childFragmentManager and lifecycle are read on first use in initView.
     * Clicks are dispatched on menu.id. Navigation rows are debounced and do nothing unless the
     * host implements BackNavigable.
     */
    private val adapter by lazy {
        MineAdapter(lifecycle, childFragmentManager).apply {
            setItemClickListener { menu ->
                when (menu.id) {
                    4097 -> {
                        if (ClickDebounce.isFastClick()) return@setItemClickListener
                        val activity = activity as? BackNavigable ?: return@setItemClickListener
                        activity.navigate("/mine/personalise_setting.pg")
                    }

                    // The cache row calls straight into the presenter and has no fast-click check.
                    4098 -> {
                        mPresenter?.notifyLogin()
                    }

                    4099 -> {
                        if (ClickDebounce.isFastClick()) return@setItemClickListener
                        val activity = activity as? BackNavigable ?: return@setItemClickListener
                        activity.navigate("/app/about.pg")
                    }
                }
            }
        }
    }

    /**
     * Index 0 must stay the MineUser header, because the span lookup in initView gives position 0
     * the full row width.
     */
    private val menus: List<MineMenu> by lazy {
        listOf(
            MineUser(),
            MineItem(4097, getString(StringIds.personalise_setting), { getString(StringIds.click_to_set_personalise) }, DrawableIds.icon_mine_item_person_setting),
            MineItem(4098, getString(StringIds.clean_cache), { getString(StringIds.click_to_clear, "") }, DrawableIds.icon_mine_item_clean),
            MineItem(4099, getString(StringIds.about_title), { getString(StringIds.click_to_read_privacy) }, DrawableIds.icon_mine_item_about)
        )
    }

    /**
     * Kept in a field so the same Observer instance is registered with the LiveData.
     */
    private val sizeObserver = Observer<SizeF> { sizeF ->
        onSizeChanged(sizeF)
    }

    private fun onSizeChanged(sizeF: SizeF) {
        // dispatchBySizeBucket selects one of the three lambdas for the given size: 1 column
        // vertical, 2 columns vertical, or 2 columns horizontal.
        dispatchBySizeBucket(sizeF, { _ ->
            // 纵向排列，1 列
            pageLayout?.orientation = LinearLayout.VERTICAL
            (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount = 1
        }, { _ ->
            // 纵向排列，2 列
            pageLayout?.orientation = LinearLayout.VERTICAL
            (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount = 2
        }, { _ ->
            // 横向排列，2 列
            pageLayout?.orientation = LinearLayout.HORIZONTAL
            (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount = 2
        })
        // Makes the RecyclerView request item offsets again, so spacing is recomputed for the new
        // span count.
        recyclerView?.invalidateItemDecorations()
    }

    /**
     * Replaces the row with id 4098 with a new MineItem whose subtitle lambda captures cacheSize.
     */
    private fun showCacheSize(cacheSize: String) {
        adapter.updateMenu(
            4098, MineItem(
                4098,
                getString(StringIds.clean_cache),
                { getString(StringIds.click_to_clear, cacheSize) },
                DrawableIds.icon_mine_item_clean
            )
        )
    }

    /**
     * Used both as the pagecode parameter and as the view code in the onResume action log.
     */
    override fun generatePageCode(): String = "PC715"

    override fun newPresenter(): MineFragmentPresenter {
        return MineFragmentPresenter()
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initData(intent: Intent?) {
    }

    override fun initView(parent: View) {
        super.initView(parent)
        pageLayout = parent.findViewById(R.id.ll_mine_page)
        backButton = parent.findViewById(R.id.back_button)
        backButton?.setOnClickListener { onBackClick() }
        // Only a BackNavigable host goes back through it; MineActivity shows its own back button.
        backButton?.visibility = if (activity is BackNavigable) View.VISIBLE else View.GONE
        recyclerView = parent.findViewById(R.id.rv_mine)

        recyclerView?.let { rv ->
            val layoutManager = GridLayoutManager(rv.context, 1)
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // With spanCount 2, the header at position 0 gets size 2 and fills its row, while
                // later items get size 1 and sit two per row.
                override fun getSpanSize(position: Int): Int = if (position == 0) layoutManager.spanCount else 1
            })
            rv.layoutManager = layoutManager
            rv.addItemDecoration(GridSpacingItemDecoration(12.dpToPx().toInt()))
            rv.adapter = adapter
            adapter.setMenus(menus)
        }

        val cacheSize = AccountManager.getInstance().getOfflineCacheSize()
        showCacheSize(cacheSize)

        // 观察内容尺寸变化，重新调整布局
        ScreenManager.contentSizeLiveData.observe(this, sizeObserver)
    }

    /**
     * duration is turned into display text by getFormatCacheSize before it reaches the cache row.
     */
    override fun setDuration(duration: Long) {
        val cacheSize = AccountManager.getInstance().getFormatCacheSize(duration)
        showCacheSize(cacheSize)
    }

    // 0：缓存清理成功；1：缓存清理失败
    override fun setProgress(state: Int) {
        // On state 0, the row is reset to the formatted size for 0. Any other state calls
        // notifyLogout, and only state 1 also shows the failure toast.
        when (state) {
            0 -> {
                ToastUtils.show(StringIds.notify_cache_clear_succeed)
                val cacheSize = AccountManager.getInstance().getFormatCacheSize(0)
                showCacheSize(cacheSize)
            }

            else -> {
                if (state == 1) {
                    ToastUtils.show(StringIds.notify_cache_clear_fail)
                }
                mPresenter?.notifyLogout()
            }
        }
    }

    private fun onBackClick() {
        (activity as? BackNavigable)?.goBack()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before the page-view action log is sent and the page is recorded
        // with PageCodeManager.
        mPresenter?.notifyLogout()
        ActionLogBuilder.create().addParam("pagecode", generatePageCode())
            .sendResponseWithView(null, generatePageCode())
        PageCodeManager.recordPage(this)
    }
}
