/*
 * Renders one post detail as a vertical stack: header, text, image grid, comment bar, an optional
 * reposted post and an optional video cover. The constructor inflates the layout, caches the
 * children and configures the image list once for the current screen orientation. bindData fills
 * every part. For a reposted entry it builds a nested instance of this same class, and it calls
 * hideActions before bindData so the nested copy has no bar and no image browsing. Comment-bar
 * taps are forwarded to the host through onRepostClick and onPraiseClick. A tap on the nested post
 * opens its detail page when the context is BackNavigable.
 */
package com.pelvotor.module.weibo.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weibo.adapter2.ImageAdapter
import com.pelvotor.module.weibo.card.view.MediaHeaderView
import com.pelvotor.module.weibo.card.view.WeiboCardCommentBar
import com.pelvotor.module.weibo.card.view.WeiboContentTextView
import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import converter.WeiboDataConverter
import recycler.binding.GridSpacingItemDecoration
import navigation.BackNavigable
import res.R
import app.util2.ClickDebounce

class WeiboDetailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var headerView: MediaHeaderView? = null
    private var contentText: WeiboContentTextView? = null
    private var imageList: RecyclerView? = null
    private var commentBar: WeiboCardCommentBar? = null

    // 视频区域
    private var videoCover: WeiboDetailVideoCoverView? = null

    // 转发微博文字
    private var retweetedLabel: View? = null

    // 转发的微博数据
    private var retweetedContainer: FrameLayout? = null

    /**
     * Read only inside bindData, so hideActions must run before bindData for image clicks to be
     * disabled. Once set it is never cleared.
     */
    private var actionsHidden = false

    /**
     * Both callbacks are owned by the host and may stay null; the dispatch methods then do
     * nothing.
     */
    var onRepostClick: ((View) -> Unit)? = null
    /**
     * Called with the comment bar as the view and the bar's praiseState at the moment of the tap.
     */
    var onPraiseClick: ((View, Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.view_weibo_detail, this)

        orientation = LinearLayout.VERTICAL
        // The 12dp divider is drawn only between visible children, not before the first or after
        // the last.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_12dp)
        showDividers = SHOW_DIVIDER_MIDDLE

        headerView = findViewById(R.id.ll_weibo_detail_header)
        contentText = findViewById(R.id.tv_weibo_detail_text_content)
        imageList = findViewById(R.id.rv_weibo_detail_image_list)
        commentBar = findViewById(R.id.ll_weibo_detail_comment_bar)
        videoCover = findViewById(R.id.fl_weibo_video_view)

        retweetedLabel = findViewById(R.id.ll_weibo_retweeted)
        retweetedContainer = findViewById(R.id.weibo_retweeted_view)

        // 图片的列表设置
        imageList?.apply {
            val images = this

            // The orientation is read once here, so the grid shape is fixed for the life of this
            // view.
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Landscape uses a single horizontal row at full width with 4dp spacing; portrait uses
            // a three-column vertical grid that wraps its content with 10dp spacing.
            if (isLandscape) {
                val params = images.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                images.layoutParams = params

                // 设置边距
                val px4dp = resources.getDimensionPixelSize(R.dimen.dp_4)
                addItemDecoration(GridSpacingItemDecoration(px4dp))

                val manager = GridLayoutManager(context, 1)
                manager.orientation = RecyclerView.HORIZONTAL
                images.layoutManager = manager

            } else {
                val params = images.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                images.layoutParams = params

                images.addItemDecoration(
                    GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_10)))

                val manager = GridLayoutManager(context, 3)
                manager.orientation = RecyclerView.VERTICAL
                images.layoutManager = manager

            }

            // bindData casts this adapter straight to ImageAdapter when there are images, so it
            // must stay that type.
            adapter = ImageAdapter()
        }

    }

    // 用于隐藏微博底部图标按钮
    fun hideActions() {
        // 隐藏转发和评论条
        actionsHidden = true
        // Hides the reposted area and the comment bar of this instance only.
        retweetedContainer?.visibility = View.GONE
        commentBar?.visibility = View.GONE
    }

    // 主要设置微博原数据
    fun bindData(data: WeiboDetailDataBean) {

        // 最上面的用户头像及内容
        headerView?.bind(data.user, data.headerTime)

        // 微博文字内容
        contentText?.setTextWithMaxLines(data.text)

        // 图片的列表
        imageList?.apply {
            // An empty image list hides the grid, and the adapter is then left holding its
            // previous images.
            visibility = if (data.imageList.isNotEmpty()) View.VISIBLE else View.GONE
            if (!data.imageList.isNullOrEmpty()) {
                (adapter as ImageAdapter).setImages(data.imageList)
            }

            // 隐藏状态禁止图片浏览
            if (actionsHidden) {
                // TODO:这里只对ImageAdapter作用有效, 后边Adapter改了就处理不了
                //TODO:这种情况的话可以将setClickable方法提到接口里
                (adapter as? ImageAdapter)?.setClickable(false)
            }
        }

        // 点赞及底部条信息
        commentBar?.apply {
            // 赞、评论、转发图标
            setData(data.mid, data.repostNum, data.commentNum, data.praiseNum, data.praised)

            // 初始化点赞状态
            praiseState = data.praised

            // 转发点击
            setRepostClickListener {
                // Forwards to the outer view's callback, passing the view the bar reported as
                // clicked.
                dispatchRepostClick(this@WeiboDetailView, it)
            }

            // 点赞点击
            setPraiseClickListener {
                // Passes the bar itself, not the clicked child, so the host can read the praise
                // state from the same object.
                dispatchPraiseClick(this@WeiboDetailView, this, it)
            }
        }

        // 转发微博布局设置
        val forwardData = data.retweeted
        // A null repost leaves the reposted area exactly as it was before this call.
        if (forwardData != null) {
            // 提取出来的原微博信息
            val forwardViewData = WeiboDataConverter.toDetailBean(forwardData)
            // When the converter returns null, no nested view is built.
            if (forwardViewData != null) {
                // 将数据与转发视图配对
                val forwardPair = forwardViewData to WeiboDetailView(context)

                // 显示头部的转发文字
                retweetedLabel?.visibility = View.VISIBLE

                // 重置原有转发微博数据
                retweetedContainer?.removeAllViews()

                retweetedContainer?.apply {

                    // 转发的视图设置
                    val forwardItem = forwardPair.second.apply {
                        // hideActions must come before bindData so the nested copy hides its bar
                        // and blocks image browsing while binding.
                        hideActions()
                        bindData(forwardPair.first)

                        // 转发微博内容区域点击, 打开页面
                        val clickListener = OnClickListener {
                            // Inside apply, this is the nested view, so its context is the one
                            // checked for BackNavigable.
                            onRetweetedClicked(this, forwardPair, it)
                        }

                        // 注册视图回调
                        setOnClickListener(clickListener)
                        // The same listener goes on the text and the image list so taps landing on
                        // them also open the reposted post.
                        contentText?.setOnClickListener(clickListener)
                        imageList?.setOnClickListener(clickListener)
                    }

                    // 转发布局视图的参数设置
                    this.addView(forwardItem, -1, -2)

                }
            }
        }

        // 视频设置
        videoCover?.apply {
            // Visibility follows hasVideo; setData runs only when there is a video, so a hidden
            // cover keeps its old data.
            videoCover?.visibility = if (data.hasVideo) View.VISIBLE else View.GONE
            if (data.hasVideo) {
                videoCover?.setData(data)
            }
        }
    }

    // 点击打开转发微博详情
    private fun onRetweetedClicked(
        detailView: WeiboDetailView,
        pair: Pair<WeiboDetailDataBean, WeiboDetailView>,
        clickedView: View
    ) {

        // 防多次快速点击
        if (ClickDebounce.isFastClick()) {
            // A fast repeat tap is dropped before any page is opened.
            return
        }

        // 进入转发微博(评论)详情页面
        val activity = detailView.context
        // If the context is not BackNavigable, the tap has no effect.
        if (activity is BackNavigable) {
            val urlValue = pair.first.mid
            val bundle = Bundle()
            bundle.putString("mid", pair.first.mid)

            // The post's mid is passed both as the URL value and in the bundle under the key
            // "mid".
            activity.openPage("/weibo/weibo_detail.pg", urlValue, bundle)
        }
    }

    private fun dispatchRepostClick(detailView: WeiboDetailView, clickedView: View) {
        detailView.onRepostClick?.invoke(clickedView)
    }

    private fun dispatchPraiseClick(detailView: WeiboDetailView, bar: WeiboCardCommentBar, clickedView: View) {
        detailView.onPraiseClick?.invoke(bar, bar.praiseState)
    }
}
