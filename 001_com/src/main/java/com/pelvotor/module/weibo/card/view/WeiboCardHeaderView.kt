/*
 * Card header showing the author's avatar and name. bind sets the user and enables avatar clicks
 * only for named users. Cards can recolor the name either through the skin manager or with a fixed
 * resource color.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.log.PageType
import app.logcore.Logger
import navigation.ContentNavigator
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.news.hd.skin.SkinManager
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar

/**
 * 微博卡片头部信息
 */
class WeiboCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatar: WeiboUserAvatar
    private var nameView: TextView? = null

    init {
        ViewGroup.inflate(context, LayoutRes.vw_card_header, this)
        avatar = findViewById(IdRes.wua_user)
        nameView = findViewById(IdRes.tv_media_name)
    }

    /**
     * @param listener 监听头像点击
     */
    fun bind(user: User?, listener: View.OnClickListener?) {
        // A null user leaves the avatar's previous user in place, while the name text becomes
        // null.
        if (user != null) avatar.user = user
        nameView?.text = user?.name
        // With no name, the avatar gets a null listener, which clears any earlier one. Otherwise
        // navigation runs first, then the caller's listener.
        val onClick = if (user?.name.isNullOrEmpty()) null else View.OnClickListener {
            ContentNavigator.navigate(it, user?.name)
            listener?.onClick(it)
            Logger.debug(PageType.WEIBO_CARD, " onClick, name: ${user?.name}")
        }
        avatar.setOnClickListener(onClick)
    }

    /**
     * This single-argument form always takes the skin path, which lets Kotlin callers pass just a
     * color.
     */
    fun setNameColor(color: Int) {
        setNameColor(true, color)
    }

    /**
     * With useSkin false, the color resource is resolved once through ContextCompat, so later skin
     * switches do not recolor the name. In both branches color must be a color resource id, not a
     * resolved color.
     */
    fun setNameColor(useSkin: Boolean = true, color: Int) {
        nameView?.also {
            if (useSkin) {
                SkinManager.getInstance().setTextColor(it, color)
            } else {
                it.setTextColor(ContextCompat.getColor(it.context, color))
            }
        }
    }

    private val tagId: String
        get() = WeiboCardHeaderView::class.java.simpleName

}
