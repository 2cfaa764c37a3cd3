/*
 * Action bar under a Weibo card with repost, comment and praise buttons, each showing a count or,
 * at zero, a label. setData stores the post id and pushes counts and praise state through property
 * setters that update text, icon and skinned color. The bar listens on the event bus during the
 * host lifecycle's created-to-destroyed span, or while attached to a window when the context is
 * not a lifecycle owner. It adjusts counts for events whose id matches.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.account2.UserManager
import app.event.WeiboPraiseEvent
import app.event.WeiboRepostEvent
import app.log.PageType
import app.logcore.Logger
import app.resources3.ColorRes
import app.resources3.DrawableIds
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.resources3.StringIds
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.lib.base.utils.kotlinx.addIfAbsent
import com.pelvotor.lib.base.utils.kotlinx.removeIfPresent
import com.sina.news.hd.skin.SkinManager
import pm.c_2 as EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeiboCardCommentBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Events are matched against this id by string equality. Until setData runs it is empty.
     */
    private var mid: String = ""
    private var commentLayout: LinearLayout? = null
    private var commentIcon: ImageView? = null
    private var commentText: TextView? = null
    private val repostLayout: LinearLayout?
    private val repostIcon: ImageView?
    private val repostText: TextView?
    private val praiseLayout: LinearLayout?
    private val praiseIcon: ImageView?
    private val praiseText: TextView?

    init {
        LinearLayout.inflate(context, LayoutRes.weibo_card_comment_bar, this)
        dividerDrawable = ContextCompat.getDrawable(context, DrawableIds.shape_divider_12dp)
        // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so the 12dp divider appears only between the
        // three buttons.
        showDividers = 2
        repostLayout = findViewById(IdRes.ll_repost)
        repostIcon = findViewById(IdRes.iv_repost_icon)
        repostText = findViewById(IdRes.tv_repost_num)
        commentLayout = findViewById(IdRes.ll_comment)
        commentIcon = findViewById(IdRes.iv_comment_icon)
        commentText = findViewById(IdRes.tv_comment_num)
        praiseLayout = findViewById(IdRes.ll_praise)
        praiseIcon = findViewById(IdRes.iv_praise_icon)
        praiseText = findViewById(IdRes.tv_praise_num)

        // Without a lifecycle to observe, register on the event bus right away
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this@WeiboCardCommentBar)
            ?: EventBus.getDefault().addIfAbsent(this)

    }

    /**
     * 转发按钮点击
     */
    fun setRepostClickListener(listener: View.OnClickListener) {
        repostLayout?.setOnClickListener(listener)
    }

    /**
     * 点赞按钮点击
     */
    fun setPraiseClickListener(listener: View.OnClickListener) {
        praiseLayout?.setOnClickListener(listener)
    }

    /**
     * 评论按钮点击
     */
    fun setCommentClickListener(listener: View.OnClickListener) {
        commentLayout?.setOnClickListener(listener)
    }

    /**
     * Zero shows the repost label instead of a number. Negative values are not clamped and pass
     * straight to formatCount.
     */
    var repostNum: Int = 0
        set(num) {
            field = num
            if (num == 0) {
                repostText?.text = resources.getString(StringIds.weibo_repost)
            } else {
                repostText?.text = formatCount(num)
            }
        }

    var commentNum: Int = 0
        set(num) {
            field = num
            if (num == 0) {
                commentText?.text = resources.getString(StringIds.weibo_comment)
            } else {
                commentText?.text = formatCount(num)
            }
        }

    /**
     * The value is clamped at zero, so an unpraise event on a count of 0 stays at 0 rather than
     * reaching -1.
     */
    var praiseNum: Int = 0
        set(num) {
            field = Math.max(0, num)
            if (field == 0) {
                praiseText?.text = resources.getString(StringIds.weibo_praise)
            } else {
                praiseText?.text = formatCount(field)
            }
        }

    /**
     * Colors and icons go through SkinManager so the current skin applies. Reassigning the same
     * value reapplies them.
     */
    var praiseState: Boolean = false
        set(state) {
            field = state
            if (state) {
                praiseText?.apply {
                    SkinManager.getInstance().setTextColor(this, ColorRes.feed_selected)
                }
                praiseIcon?.apply {
                    SkinManager.getInstance().setImageResource(this, DrawableIds.icon_weibo_comment_bar_praised)
                }
            } else {
                praiseText?.apply {
                    SkinManager.getInstance().setTextColor(this, ColorRes.common_text)
                }
                praiseIcon?.apply {
                    SkinManager.getInstance().setImageResource(this, DrawableIds.icon_weibo_comment_bar_unpraise)
                }
            }
        }

    /**
     * Below 10000 the number is shown as-is. Otherwise it is expressed in units of ten thousand
     * with one truncated decimal: 12345 gives "1.2", 19999 gives "1.9", and 100000 gives "10",
     * each followed by the suffix string.
     */
    private fun formatCount(num: Int): String {
        if (num < 10000) {
            return num.toString()
        }
        var str = (num / 1000 / 10).toString()
        val m = num / 1000 % 10
        if (m != 0) {
            str = "$str.$m"
        }
        return str + resources.getString(StringIds.ten_thousand_note)
    }

    /**
     * Icons are reloaded because a configuration change may switch the skin. The self-assignment
     * of praiseState reruns its setter to refresh the praise color and icon.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        repostIcon?.apply {
            SkinManager.getInstance().setImageResource(this, DrawableIds.icon_weibo_comment_bar_repost)
        }
        commentIcon?.apply {
            SkinManager.getInstance().setImageResource(this, DrawableIds.icon_weibo_comment_bar_comment)
        }
        praiseState = praiseState
    }

    /**
     * This path covers only contexts without a lifecycle. init already registered once, and
     * addIfAbsent prevents a duplicate subscription on reattach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context !is LifecycleOwner) {
            EventBus.getDefault().addIfAbsent(this@WeiboCardCommentBar)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context !is LifecycleOwner) {
            EventBus.getDefault().removeIfPresent(this@WeiboCardCommentBar)
        }
    }

    /**
     * Because the observer is added in init, a lifecycle already past CREATED delivers this
     * callback immediately on registration.
     */
    override fun onCreate(source: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(source)
        EventBus.getDefault().addIfAbsent(this@WeiboCardCommentBar)
    }

    override fun onDestroy(source: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(source)
        EventBus.getDefault().removeIfPresent(this@WeiboCardCommentBar)
    }

    /**
     * The state is set before the count changes. A true event adds one and a false event subtracts
     * one, with the praiseNum setter keeping the result at zero or above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboPraiseEvent(event: WeiboPraiseEvent) {
        if (mid == event.mid) {
            praiseState = event.praised
            val existed = event.praised
            praiseNum += if (existed) 1 else -1
        }
    }

    /**
     * Only reposts update from events. The comment count changes only through setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboRepostEvent(event: WeiboRepostEvent) {
        if (mid == event.mid) {
            repostNum++
            Logger.debug(PageType.WEIBO, "Refresh Repost, uid: ${UserManager.getUid()}, mid: ${event.mid}")
        }
    }

    /**
     * The mid is stored first so that events arriving after this call match the new post. Each
     * assignment goes through its setter to refresh the views.
     */
    fun setData(mid: String, repostNum: Int, commentNum: Int, praiseNum: Int, praiseState: Boolean) {
        this.mid = mid
        this.repostNum = repostNum
        this.commentNum = commentNum
        this.praiseNum = praiseNum
        this.praiseState = praiseState
    }

}
