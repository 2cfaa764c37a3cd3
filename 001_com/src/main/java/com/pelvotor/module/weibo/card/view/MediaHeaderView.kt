/*
 * Header for a media card showing avatar, name and publish time. bind sets the user, makes the
 * avatar clickable only when a name exists, and writes the time. It first writes the raw time
 * string, then replaces it with a shorter reformatted one when parsing succeeds.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.logcore.Logger
import navigation.ContentNavigator
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 微博卡片头部信息
 */
class MediaHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatar: WeiboUserAvatar
    private var mediaNameView: TextView? = null
    private var publishTimeView: TextView? = null

    init {
        ViewGroup.inflate(context, LayoutRes.vw_media_header, this)
        avatar = findViewById(IdRes.wua_user)
        mediaNameView = findViewById(IdRes.tv_media_name)
        publishTimeView = findViewById(IdRes.tv_publish_time)
    }

    /**
     * @param listener 监听头像点击
     */
    fun bind(user: User?, time: String, listener: View.OnClickListener? = null) {
        // A null user leaves the avatar's previous user untouched, while the name text is still
        // cleared to null.
        if (user != null) avatar.user = user
        mediaNameView?.text = user?.name
        // An empty or missing name yields a null listener, so setOnClickListener removes any
        // earlier click handler. Navigation runs before the caller's listener.
        val onClick = if (user?.name.isNullOrEmpty()) null else View.OnClickListener {
            ContentNavigator.navigate(it, user?.name)
            listener?.onClick(it)
            Logger.debug("$tagId onClick, name: ${user?.name}")
        }
        avatar.setOnClickListener(onClick)
        // The raw string is set first so it stays visible if the parse below throws.
        publishTimeView?.text = time
        if (!TextUtils.isEmpty(time)) {
            try {
                val oldDateFormat =
                    DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss ZZZ yyyy", Locale.ENGLISH)
                val newDateFormat =
                    DateTimeFormatter.ofPattern("MM-dd HH:mm", Locale.ENGLISH)
                // The input pattern reads English weekday and month abbreviations, a zone offset
                // and a four-digit year. LocalDateTime keeps the written wall-clock time and
                // ignores the offset, so no time-zone conversion happens.
                val formatDate = LocalDateTime.parse(time, oldDateFormat)
                publishTimeView?.text = formatDate.format(newDateFormat)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error("$tagId Time Transfer Exception, time: $time")
            }

        }
    }

    private val tagId: String
        get() = MediaHeaderView::class.java.simpleName

}
