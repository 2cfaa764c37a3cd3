/*
 * Loads one image URL into the inflated card layout through Glide, as a still bitmap or as a
 * looping GIF depending on the tag passed in. Both setData overloads go through loadCardImage,
 * which cancels the previous request and target before it starts a new one, so only the latest URL
 * can reach the ImageView. When a load succeeds, the image's pixel size sets the dimensionRatio of
 * the frame layout around it, which sizes the image area to the picture. The video overload also
 * shows or hides the play button.
 */
package com.pelvotor.module.weibo.card.view.v4

import com.bumptech.glide.request.transition.Transition
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sina.news.hd.skin.SkinManager
import com.sina.news.hd.weibo_lib.bean.Statuses
import app.log.PageType
import app.logcore.Logger
import app.resources3.DrawableIds
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget

class WeiboCardImageView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init after inflation, so it is null only if the layout has no view with
     * that id.
     */
    private val contentImage: ImageView?
    private var videoPlayButton: ImageView? = null
    private var imageLayout: FrameLayout? = null
    /**
     * Holds the target of the request now in flight, so the next load can clear it and cancel the
     * request before it delivers a stale image.
     */
    private var currentTarget: SimpleTarget<*>? = null

    fun setData(url: String, tag: String) {
        loadCardImage(url, tag)
    }

    fun setData(hasVideo: Boolean, videoObject: Statuses.UrlObject.Object.ObjectBody?) {
        // Both conditions are needed for the button to show: a video with no image URL, or an
        // image URL with hasVideo false, takes the else branch.
        if (hasVideo && !TextUtils.isEmpty(videoObject?.image?.url)) {
            videoPlayButton?.visibility = View.VISIBLE
            // Passing an empty tag always selects the bitmap path, so video covers are never
            // loaded as GIFs.
            loadCardImage(videoObject?.image?.url, "")
        } else {
            // This branch only hides the button and neither loads nor clears an image, so the view
            // keeps whatever it showed before.
            videoPlayButton?.visibility = View.GONE
        }
    }

    private fun loadCardImage(url: String?, imageTag: String) {
        contentImage?.let {
            // The view is cleared before the old target, so neither can deliver its result after
            // the new request begins.
            Glide.with(context).clear(it)
            currentTarget?.let { old ->
                Glide.with(context).clear(old)
                // The cleared picture may be reused by Glide, so the view stops showing it.
                it.setImageDrawable(null)
            }
            currentTarget = null

            // The early return comes after the clearing, so an empty URL leaves the view blank and
            // currentTarget null rather than showing the previous image.
            if (TextUtils.isEmpty(url)) {
                Logger.debug(PageType.WEIBO_CARD, "Empty Url")
                return
            }

            // This is the tag value WeiboDetailDataBean assigns to entries listed in gif_ids, so
            // only those entries take the GIF path.
            if (TextUtils.equals(imageTag, "动图")) {
                loadGif(it, url)
            } else {
                loadBitmap(it, url)
            }
        }
    }

    private fun loadBitmap(imageView: ImageView, url: String?) {
        currentTarget = Glide.with(context).asBitmap().placeholder(
            SkinManager.getInstance().getDrawable(this.context, DrawableIds.ic_logo_default)
        ).load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                (imageLayout?.layoutParams as? LayoutParams)?.run {
                    val width = resource.width
                    val height = resource.height
                    // Extreme aspect ratios are clamped to 16:9 or 9:16
                    if (width.toFloat() / height.toFloat() > 16f / 9f) {
                        // For example, a 1920x800 bitmap gives 2.4, which is above 16/9, so the
                        // ratio is set to 16:9 as a decimal string.
                        dimensionRatio = "1.7777778"
                    } else if (height.toFloat() / width.toFloat() > 16f / 9f) {
                        dimensionRatio = "0.5625"
                    } else {
                        // For example, a 600x800 bitmap is within both limits, so the ratio string
                        // is "600:800".
                        dimensionRatio = "$width:$height"
                    }
                }
                imageView.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                Logger.debug(PageType.WEIBO_CARD, "Load Image Failed, url: $url")
            }
        })
    }

    private fun loadGif(imageView: ImageView, url: String?) {
        currentTarget = Glide.with(context).asGif().placeholder(
            SkinManager.getInstance().getDrawable(this.context, DrawableIds.ic_logo_default)
        ).load(url).into(GifLoadListener(url, imageView, this))
    }

    /**
     * A nested class that is not inner, so it reaches the outer view's private imageLayout through
     * the owner reference it is given.
     */
    internal class GifLoadListener constructor(
        private val url: String?,
        private val imageView: ImageView, private val owner: WeiboCardImageView
    ) : SimpleTarget<GifDrawable>() {
        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
            Logger.debug(PageType.WEIBO, "gif: url: $url resource.frameCount: ${resource.frameCount}")
            // A loop count of -1 makes the GIF repeat indefinitely.
            resource.setLoopCount(-1)

            imageView.setImageDrawable(resource)

            resource.start()

            (owner.imageLayout?.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                // Unlike the bitmap path, the GIF ratio uses the intrinsic size with no 16:9
                // clamp, so a very tall or wide GIF keeps its full proportions.
                dimensionRatio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            Logger.debug(PageType.WEIBO_CARD, " Load Gif Failed, url: $url")
        }
    }

    init {
        // The layout must be inflated before the lookups below, and this block must finish before
        // any setData call can find the views.
        inflate(context, LayoutRes.weibo_card_image_v4, this)
        contentImage = findViewById(IdRes.iv_image_content)
        videoPlayButton = findViewById(IdRes.iv_video_play_button)
        imageLayout = findViewById(IdRes.fl_image)
    }
}
