/*
 * Shows one image with a visible delete button, using the same layout that WeiboImageView
 * inflates. setData passes the url to setImageUrl, which clears the ImageView through Glide. For
 * an empty url it logs and stops; otherwise it loads a bitmap into a BitmapTarget, which sets the
 * bitmap or logs the failure. Clicks on the delete button go to whatever DeleteListener was last
 * given to setDeleteListener.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sina.news.hd.skin.SkinManager
import app.logcore.Logger
import app.log.PageType
import app.resources3.DrawableIds
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class WeiboForwardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView?
    private val deleteButton: View

    init {
        inflate(context, LayoutRes.weibo_image, this)
        imageView = findViewById(IdRes.iv_image_content)
        deleteButton = findViewById(IdRes.icon_delete)
        deleteButton.visibility = View.VISIBLE
        deleteButton.setOnClickListener {
            // deleteListener is read only when a click happens. It is declared below this init
            // block, but its initializer has run by the time any click arrives. A null listener
            // makes the click a no-op.
            deleteListener?.onDelete()
        }
    }

    private fun setImageUrl(url: String) {
        imageView?.run {
            // Runs before the empty-url check, so every call clears the view, including calls with
            // an empty url.
            Glide.with(this@WeiboForwardImageView.context).clear(this)
            if (TextUtils.isEmpty(url)) {
                Logger.debugWithPage(PageType.WEIBO_FORWARD, "${getTagId()} Empty Url")
                return
            }
            val placeholder = SkinManager.getInstance()
                .getDrawable(this@WeiboForwardImageView.context, DrawableIds.ic_logo_default)
            Glide.with(this@WeiboForwardImageView.context).asBitmap()
                .placeholder(placeholder)
                .load(url)
                .into(BitmapTarget(this, this@WeiboForwardImageView, url))
        }
    }

    fun setData(url: String) {
        this.setImageUrl(url)
    }

    /**
     * A plain SimpleTarget, not a view target. On success it sets the bitmap directly; on failure
     * it only logs, leaving the ImageView as it was.
     */
    private class BitmapTarget(
        val imageView: ImageView,
        val view: WeiboForwardImageView,
        val url: String
    ) : SimpleTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            Logger.debugWithPage(PageType.WEIBO_FORWARD, view.getTagId() + " Load Image Failed, url: $url")
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
        }
    }

    interface DeleteListener {
        fun onDelete()
    }

    private var deleteListener: DeleteListener? = null

    fun setDeleteListener(listener: DeleteListener) {
        deleteListener = listener
    }

    private fun getTagId(): String {
        return WeiboForwardImageView::class.java.simpleName
    }

}
