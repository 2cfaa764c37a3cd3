/*
 * Shows a picture page with a picture feed, moving the feed between a side-by-side container and a
 * right-hand drawer by orientation and a screen scale value. initView builds the feed container
 * and observes the scale so that applyAspectLayout reruns on each change. onFragmentFirstVisible
 * routes in the feed fragment and listens for item picks. A pick closes the drawer, builds a
 * NewsBean through the presenter and replaces the picture child fragment. selectedIndex and
 * selectedNews remember the previous pick so the feed can update read state and repeats are
 * ignored.
 */
package com.pelvotor.module.find.ui

import android.content.Intent
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.base.AppBaseLibModule
import app.log.PageType
import app.logcore.Logger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.bean.NewsItemBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.find.presenter.FindPresenter
import com.pelvotor.module.find.widget.PicFeedContainer
import app.callback.FeedPicCallback
import find.R
import mvp.BaseView
import news.NewsBean
import router.Router

@Route(path = "/find/find.pg")
class FindFragment : BaseHDFragment<FindPresenter>() {

    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null
    private lateinit var findContent: View
    private lateinit var sameLevelLayout: LinearLayout
    private lateinit var narrowContainer: ViewGroup
    private lateinit var sameLevelContainer: ViewGroup
    private lateinit var openDrawerButton: View
    private lateinit var feedDrawer: DrawerLayout
    private var selectedNews: NewsItemBean? = null
    private lateinit var feedContainer: PicFeedContainer

    /**
     * Detaching first lets the single feed container move between parents; adding a view that
     * still has a parent throws.
     */
    private fun applyAspectLayout(screenScale: Float) {
        try {
            if (feedContainer.parent is ViewGroup) {
                (feedContainer.parent as ViewGroup).removeView(feedContainer)
            }

            // Portrait always stacks content and feed vertically with the drawer locked closed,
            // whatever the scale.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                sameLevelContainer.addView(feedContainer)
                sameLevelLayout.orientation = LinearLayout.VERTICAL
                feedDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                openDrawerButton.visibility = View.GONE
            } else {
                // Wide landscape screens show the feed beside the content, narrower ones keep it in the drawer
                if (screenScale > 7f / 3f) {
                    sameLevelContainer.addView(feedContainer)
                    sameLevelLayout.orientation = LinearLayout.HORIZONTAL
                    feedDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    openDrawerButton.visibility = View.GONE
                } else {
                    narrowContainer.addView(feedContainer)
                    feedDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    // The open button shows only while the drawer is closed, matching what
                    // onDrawerSlide does during drags.
                    if (feedDrawer.isDrawerOpen(Gravity.RIGHT)) {
                        openDrawerButton.visibility = View.GONE
                    } else {
                        openDrawerButton.visibility = View.VISIBLE
                    }
                }
            }
            // Empty while the feed is in the drawer: gone, so the picture takes the whole width.
            sameLevelContainer.visibility = if (feedContainer.parent == sameLevelContainer) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            Logger.errorThrowable(PageType.FIND, e, e.message)
        }

    }

    /**
     * Index of the last picked feed item, -1 before any pick; passed with selectedNews as the old
     * pair to updateReadState.
     */
    private var selectedIndex = -1
    private fun showPicFragment(bean: NewsItemBean?) {
        if (bean == null) {
            return
        }
        val newsBean: NewsBean? = mPresenter.toPicParam(bean)
        if (newsBean != null) {
            // If routing yields no Fragment, the transaction below commits with nothing replaced.
            val fragment: Fragment? = Router.getInstance()
                .build("/pic/pic_fragment.pg")
                .withSerializable("paramBean", newsBean)
                .withString("title", bean.title)
                .withString("intro", bean.intro)
                .withInt("newsFrom", 1)
                .navigation() as? Fragment
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            fragment?.let {
                // The item title doubles as the fragment tag.
                transaction.replace(R.id.rl_pic_content, it, bean.title)
            }
            transaction.commit()
        }
    }

    override fun initView(parent: View) {
        val context = parent.context
        feedContainer = PicFeedContainer(context)
        sameLevelLayout = parent.findViewById(R.id.ll_same)
        narrowContainer = parent.findViewById(R.id.fl_narrow)
        sameLevelContainer = parent.findViewById(R.id.fl_same_level)
        findContent = parent.findViewById(R.id.ll_find_content)
        feedDrawer = parent.findViewById(R.id.dl_pic_feed)
        openDrawerButton = parent.findViewById(R.id.open_drawer)
        // Any positive slide offset hides the open button; it returns once the drawer is fully
        // closed at offset 0.
        feedDrawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (slideOffset > 0) {
                    openDrawerButton.visibility = View.GONE
                } else {
                    openDrawerButton.visibility = View.VISIBLE
                }
            }
        })
        openDrawerButton.setOnClickListener(this::onOpenDrawerClick)
        // The feed container follows the fragment lifecycle, and its close button shuts the
        // drawer.
        lifecycle.addObserver(feedContainer)
        feedContainer.onCloseClickListener = View.OnClickListener(this::onCloseDrawerClick)
        // Observed against viewLifecycleOwner; each new scale reruns applyAspectLayout.
        AppBaseLibModule.getScreenScale().observe(viewLifecycleOwner, {
            applyAspectLayout(it)
        })
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        val feedPic = Router.getInstance()
            .build("/feed/feed_pic.pg")
            .withSerializable("channel", channel)
            .navigation() as? Fragment
        // Picks are handled only when the routed fragment implements FeedPicCallback; otherwise it
        // is still shown but picks do nothing.
        if (feedPic is FeedPicCallback) {
            feedPic.setLoadListener { newsList, index ->
                val selectItem = newsList.getOrNull(index)
                // Re-picking the item already shown returns early, so the page is not rebuilt.
                if (selectItem != null && selectItem.newsId == selectedNews?.newsId) {
                    return@setLoadListener
                }
                // Old and new index and id go together; on the first pick the old pair is -1 and
                // null.
                feedPic.updateReadState(selectedIndex, selectedNews?.newsId, index, selectItem?.newsId)
                feedDrawer.closeDrawers()
                showPicFragment(selectItem)
                // An out-of-range index gives a null item, which showPicFragment ignores, yet the
                // index and the null selection are still stored.
                selectedIndex = index
                selectedNews = selectItem
            }
        }
        val transaction = childFragmentManager.beginTransaction()
        feedPic?.let {
            transaction.replace(R.id.fl_pic_feed, it, "feed")
        }
        transaction.commit()
    }

    private fun onOpenDrawerClick(view: View) {
        feedDrawer.openDrawer(Gravity.RIGHT)
    }

    private fun onCloseDrawerClick(view: View) {
        feedDrawer.closeDrawers()
    }

    override fun newPresenter(): FindPresenter {
        return FindPresenter()
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    override fun initData(savedInstanceState: Intent?) {}
}
