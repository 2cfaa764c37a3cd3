/*
 * Shows one image cell with an optional tag label, a "+N" count overlay and a video play button.
 * setData hides the count, sets the tag and then loads the url. The tag text chooses the load
 * path: "动图" loads an animated GifTarget, and anything else loads a bitmap. The bitmap callback
 * may set the "长图" tag when the image is tall, but not while the count overlay is shown.
 * pendingTarget remembers the latest custom target so the next load can clear it. Because setData
 * resets the count, setCoverNum must be called after setData for the overlay to stay.
 */
package com.pelvotor.module.weibo.card.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sina.news.hd.skin.SkinManager
import com.sina.news.hd.weibo_lib.bean.Statuses
import app.logcore.Logger
import app.log.PageType
import app.resources3.DimenRes
import app.resources3.DrawableIds
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget

class WeiboImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView?
    private val tagView: TextView?
    private val numView: TextView?
    private var videoPlayButton: ImageView? = null

    init {
        inflate(context, LayoutRes.weibo_image, this)
        imageView = findViewById(IdRes.iv_image_content)
        tagView = findViewById(IdRes.tv_tag)
        numView = findViewById(IdRes.tv_num)
        videoPlayButton = findViewById(IdRes.iv_video_play_button)
    }

    /**
     * Set by setCoverNum and read when a bitmap finishes loading. Showing the count after setData,
     * but before the load completes, therefore still suppresses the "长图" tag.
     */
    private var coverNumShown = false

    /**
     * These targets are not view targets, so clearing the ImageView alone does not reach their
     * requests. Each one is kept here and cleared directly on the next load.
     */
    private var pendingTarget: SimpleTarget<*>? = null

    /**
     * num <= 0 hides the overlay. A positive num such as 3 shows "+3" and hides the tag. landscape
     * picks the dimension resource, which is applied in pixels because getDimension returns
     * pixels.
     */
    fun setCoverNum(num: Int, landscape: Boolean = true) {
        if (num <= 0) {
            coverNumShown = false
            numView?.visibility = View.GONE
            return
        } else {
            coverNumShown = true
            setImageTag("")
            numView?.text = "+$num"
            numView?.visibility = View.VISIBLE
            tagView?.text = ""
            tagView?.visibility = View.GONE
            if (landscape) {
                numView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(DimenRes.weibo_card_image_view_num_landscape)
                )
            } else {
                numView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(DimenRes.weibo_card_image_view_num_portrait)
                )
            }
        }
    }

    private fun setImageTag(tag: String) {
        if (TextUtils.isEmpty(tag)) {
            tagView?.text = ""
            tagView?.visibility = View.GONE
        } else {
            tagView?.text = tag
            tagView?.visibility = View.VISIBLE
        }
    }

    private fun setImageUrl(url: String?) {
        imageView?.run {
            Glide.with(this@WeiboImageView.context).clear(this)
            pendingTarget?.let {
                Glide.with(this@WeiboImageView.context).clear(it)
                // The old image is blanked only when a previous custom target existed.
                setImageDrawable(null)
            }
            pendingTarget = null
            if (TextUtils.isEmpty(url)) {
                Logger.debug("${getTagId()} Empty Url")
                return
            }
            val placeholder = SkinManager.getInstance()
                .getDrawable(this@WeiboImageView.context, DrawableIds.ic_logo_default)
            // Relies on setImageTag having run first, which setData guarantees. setVideoCover
            // reuses whatever tag is currently set.
            if (TextUtils.equals(tagView?.text, "动图")) {
                Glide.with(this@WeiboImageView.context).asGif()
                    .placeholder(placeholder)
                    .load(url)
                    .into(GifTarget(url, this, this@WeiboImageView).also { pendingTarget = it })
            } else {
                Glide.with(this@WeiboImageView.context).asBitmap()
                    .placeholder(placeholder)
                    .load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                            // Multiplying by 1.0 forces floating division. A 400x1200 bitmap gives
                            // 3.0 > 2.5 and gets the tag. A 400x1000 bitmap gives exactly 2.5,
                            // which does not exceed the threshold, so it gets no tag.
                            if (resource.height * 1.0 / resource.width > 2.5 && !coverNumShown) {
                                setImageTag("长图")
                            }
                            this@run.setImageBitmap(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            Logger.debugWithTag(getTagId(), " Load Image Failed, url: $url")
                        }
                    }.also { pendingTarget = it })
            }
        }
    }

    private class GifTarget(private val url: String?, val imageView: ImageView, val view: WeiboImageView) :
        SimpleTarget<GifDrawable>() {
        override fun onResourceReady(resource: GifDrawable, transition: com.bumptech.glide.request.transition.Transition<in GifDrawable>?) {
            Logger.debugWithPage(PageType.WEIBO, "gif: url: $url resource.frameCount: ${resource.frameCount}")
            // A loop count of -1 means loop forever. Because this is a custom target, the
            // animation starts only through the explicit start() call.
            resource.setLoopCount(-1)
            imageView.setImageDrawable(resource)
            resource.start()
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            Logger.debug(view.getTagId() + " Load Gif Failed, url: $url")
        }
    }

    fun setData(
        url: String,
        tag: String,
    ) {
        // Resetting the count first hides a stale "+N" left over when the view is reused.
        setCoverNum(0)
        setImageTag(tag)
        setImageUrl(url)
    }

    fun setCoverScaleType(scaleType: ImageView.ScaleType) {
        imageView?.scaleType = scaleType
    }

    /**
     * For a video with an image url, the play button is shown and the video's image replaces the
     * url given to setData. Otherwise only the button is hidden and the current image stays.
     */
    fun setVideoCover(isVideo: Boolean, video: Statuses.UrlObject.Object.ObjectBody?) {
        if (isVideo && !TextUtils.isEmpty(video?.image?.url)) {
            videoPlayButton?.visibility = View.VISIBLE
            setImageUrl(video?.image?.url)
        } else {
            videoPlayButton?.visibility = View.GONE
        }
    }

    private fun getTagId(): String {
        return WeiboImageView::class.java.simpleName
    }

}
