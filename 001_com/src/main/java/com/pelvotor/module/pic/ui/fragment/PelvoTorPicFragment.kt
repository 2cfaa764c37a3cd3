/*
 * Displays a news picture gallery. The injected paramBean supplies newsId, link and postt for the
 * presenter's article request, and the presenter answers through setAdapterNewsContent or
 * getNewsContentDataError. Valid content fills the ViewPager2 adapter with the first pictures
 * module and shows the caption for page 0. Each page change then updates the title, the position
 * indicator and the scrollable description, and tapping a picture toggles the caption panel
 * through ToolbarHideAnimator. Views are bound in initView, which has to run before any presenter
 * callback, and onStop logs how far the reader got.
 */
package com.pelvotor.module.pic.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.actionlog.ActionLogBuilder
import app.fragment.NullSafeStrings
import app.fragment.StatisticsLogger
import app.fragment.StringUtils
import app.news.pic.NewsContentView
import app.pic.adapter.PicAdapter
import app.resource3.R
import app.ui.anim.ToolbarHideAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.pic.bean.NewsContent
import com.pelvotor.module.pic.ui.presenter.PicPresenter
import mvp.BaseView
import news.NewsBean
import kotlin.math.roundToInt

@Route(path = "/pic/pic_fragment.pg")
class PelvoTorPicFragment : BaseHDFragment<PicPresenter>(), NewsContentView {
    private val pagerAdapter by lazy {
        PicAdapter().apply {
            tapListener = {
                contentBinder?.toggle()
            }
        }
    }
    /**
     * Created in initView for the caption panel and released in onDestroy; before it exists, the
     * adapter's tap does nothing.
     */
    private var contentBinder: ToolbarHideAnimator? = null
    private var startTime: Long = 0
    /**
     * One-based number of the furthest page selected, reported as read_num.
     */
    private var currentIndex: Int = 0
    /**
     * Set only by setAdapterNewsContent after hasPicData accepts the content; showPic and
     * reportPageStats read it.
     */
    private var newsContent: NewsContent? = null

    @Autowired(name = "intro")
    @JvmField
    var mNewsPicIntro: String? = null

    @Autowired(name = "title")
    @JvmField
    var mNewsPicTopic: String? = null

    @Autowired(name = "paramBean")
    @JvmField
    var mParams: NewsBean? = null
    private lateinit var mLoadingBar: View
    private lateinit var mReLoadingBar: View
    private lateinit var mContentView: View
    private lateinit var tvDesc: TextView
    private lateinit var vpPics: ViewPager2
    private lateinit var tvIndicator: TextView
    private lateinit var tvTitle: TextView
    private lateinit var mNewsContent: LinearLayout
    override fun getLayoutId(): Int {
        return R.layout.fragment_pic
    }

    override fun newPresenter(): PicPresenter {
        return PicPresenter()
    }

    override fun newView(): BaseView? {
        return this
    }

    override fun initData(intent: Intent?) {
        loadNewsData()
    }

    private fun reportPageStats() {
        // Nothing is logged if no content was ever accepted.
        val newsContent = newsContent ?: return
        val eachPageHeight =
            newsContent.data?.picsModule?.getOrNull(0)?.data?.size ?: 0
        // eachPageHeight is the picture count of the first module. webview is the share read,
        // rounded to four decimals: with 3 of 8 pictures read, 3 / 8 = 0.375 is sent as "0.375".
        val webview = currentIndex / eachPageHeight.toFloat()
        val formatNumber = ((webview * 10000).roundToInt() / 10000f).toString()
        // btime is the time initView ran and etime is now; because every onStop sends a record,
        // later records keep the same btime.
        ActionLogBuilder.create()
            .addParam("pageid", getPagePageId())
            .addParam("newsid", newsContent.data.newsId)
            .addParam("dataid", NullSafeStrings.nullToEmpty(newsContent.data.dataid))
            .addParam("webview", formatNumber)
            .addParam("etime", System.currentTimeMillis().toString() + "")
            .addParam("btime", startTime.toString() + "")
            .addParam("pagecode", generatePageCode())
            .addExtra("total_num", eachPageHeight.toString() + "")
            .addExtra("read_num", currentIndex.toString() + "")
            .setCategory(generatePageCode())
            .setActionType("R10")
            .sendWithoutView()
    }

    private fun loadNewsData() {
        // Without paramBean no request is sent and no callback follows, so the loading view stays
        // up.
        if (null != mParams) {
            StatisticsLogger.logPicClick("", mParams!!.newsId)
            mPresenter.requestPicArticle(
                mParams!!.newsId,
                mParams!!.link,
                mParams!!.postt
            )
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showPic(index: Int) {
        // 如果数据异常，或者没有 pic 数据（只有新闻数据）
        if (!mPresenter.hasPicData(newsContent)) {
            return
        }
        // 数据究竟是不是错的
        val picData =
            newsContent?.data?.picsModule?.getOrNull(0)?.data?.getOrNull(index)
                ?: return

        // Reaching here means the index has a picture. A blank title hides the whole panel, while
        // a blank alt hides only the description and keeps the title and indicator.
        mNewsContent.visibility = View.VISIBLE
        val newsTitle = mPresenter.getNewsTitle(newsContent)
        val picAlt = mPresenter.getPicAlt(newsContent, index)
        if (StringUtils.isEmpty(newsTitle)) {
            mNewsContent.visibility = View.GONE
            return
        }
        tvTitle.text = newsTitle
        // Position 0 in a 5-item adapter reads "1/5".
        tvIndicator.text = "${index + 1}/${vpPics.adapter?.itemCount}"
        if (StringUtils.isEmpty(picAlt)) {
            tvDesc.visibility = View.GONE
            return
        }
        tvDesc.visibility = View.VISIBLE
        tvDesc.text = picAlt
        // Lets long descriptions scroll inside the TextView's bounds.
        tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
    }


    override fun getNewsContentDataError() {
        mLoadingBar.visibility = View.GONE
        mReLoadingBar.visibility = View.VISIBLE
        mContentView.visibility = View.GONE
    }

    private fun onReloadClick(view: View) {
        // The content view stays hidden until an accepted setAdapterNewsContent shows it again.
        mLoadingBar.visibility = View.VISIBLE
        mReLoadingBar.visibility = View.GONE
        loadNewsData()
    }

    override fun initView(parent: View) {
        startTime = System.currentTimeMillis()
        mContentView = parent.findViewById(R.id.fl_pic_content)
        mLoadingBar = parent.findViewById(R.id.default_loading)
        mReLoadingBar = parent.findViewById(R.id.default_reloading)
        mReLoadingBar.setOnClickListener(::onReloadClick)
        mNewsContent = parent.findViewById(R.id.ll_new_pic_content)
        contentBinder = ToolbarHideAnimator(mNewsContent, null)
        tvTitle = parent.findViewById(R.id.tv_new_pic_topic)
        tvDesc = parent.findViewById(R.id.tv_news_pic_intro)
        tvIndicator = parent.findViewById(R.id.tv_pager_position)
        vpPics = parent.findViewById(R.id.vp_pic)

        // First access here creates the lazy adapter together with its tap listener.
        vpPics.adapter = pagerAdapter
        vpPics.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Keeps the highest number of pages read
                currentIndex = (position + 1).coerceAtLeast(currentIndex)
                // Going from page 4 back to page 2 leaves currentIndex at 4, while the caption
                // follows position 2.
                showPic(position)
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        contentBinder?.releaseBottomBar()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so leaving and returning to the screen sends another record.
        reportPageStats()
    }

    override fun setAdapterNewsContent(content: NewsContent?) {
        // 数据究竟是不是错的
        if (!mPresenter.hasPicData(content)) {
            // Rejected content changes nothing: the loading view stays visible and the reload view
            // is not shown.
            return
        }
        newsContent = content
        mLoadingBar.visibility = View.GONE
        mReLoadingBar.visibility = View.GONE
        mContentView.visibility = View.VISIBLE
        vpPics.visibility = View.VISIBLE
        // Only the first pictures module is shown; the !! relies on content having passed the
        // check above.
        pagerAdapter.setPics(content!!.data.picsModule[0].data)
        showPic(0)
    }
}
