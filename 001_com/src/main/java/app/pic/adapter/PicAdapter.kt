/*
 * Shows a list of pictures, each in a PhotoView, and reports taps on them to one callback. setPics
 * turns raw pictures into PicWrapper items and replaces the list. Each binding starts a Glide load
 * and stores its target on the holder, so the next binding of that holder can cancel it first.
 * Addresses containing "gif" load as looping animations from the raw address, and the rest load as
 * bitmaps through ImageUrlHelper. Each binding also attaches one attach-state listener, which
 * installs the tap handler once the view is on screen.
 */
package app.pic.adapter

import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ImageUrlHelper
import app.fragment.StringUtils
import app.log.PageType
import app.logcore.Logger
import app.resource3.R
import com.bumptech.glide.Glide
import com.common.lib.widget.photoview.PhotoView
import com.pelvotor.lib.base.router.routerbean.PicWrapper
import com.pelvotor.module.pic.bean.NewsContent
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget

class PicAdapter : RecyclerView.Adapter<PicAdapter.PicViewHolder>() {
    private val pics = mutableListOf<PicWrapper>()
    private lateinit var inflater: LayoutInflater
    /**
     * This is read at the moment of each tap, so it can be set or replaced after pages are already
     * bound.
     */
    var tapListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        inflater = LayoutInflater.from(parent.context)
        return PicViewHolder(inflater.inflate(R.layout.layout_image, parent, false))
    }

    override fun getItemCount(): Int = pics.size

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        bindPic(holder, getPic(position))
        // The previous listener is removed first, so a recycled holder carries one listener and
        // not one for every binding.
        holder.attachListener?.let { holder.photoView.removeOnAttachStateChangeListener(it) }
        val listener = PhotoAttachListener(holder, this)
        holder.attachListener = listener
        holder.photoView.addOnAttachStateChangeListener(listener)
    }

    private fun getPic(position: Int): PicWrapper? {
        return pics.getOrNull(position)
    }

    private fun bindPic(holder: PicViewHolder, picWrapper: PicWrapper?) {
        val picUrl = picWrapper?.url
        // A cleared picture may be reused by Glide, so the view stops showing it.
        holder.loadTarget?.let {
            Glide.with(holder.photoView).clear(it)
            holder.photoView.setImageDrawable(null)
        }
        // The target is reset even when nothing was pending, so a holder whose new address is
        // empty keeps no target.
        holder.loadTarget = null

        if (picUrl.isNullOrEmpty()) {
            holder.photoView.setImageDrawable(null)
        } else {
            // The check is a plain substring match, so an address with "gif" anywhere in it, not
            // only at its end, takes the animated path.
            if (isGif(picUrl)) {
                holder.loadTarget = Glide.with(holder.photoView)
                    .asGif()
                    .load(picUrl)
                    .into(GifLoadCallback(picUrl, holder))
            } else {
                holder.loadTarget = Glide.with(holder.photoView)
                    .asBitmap()
                    .load(ImageUrlHelper.getImageUrl(picUrl, 4))
                    .into(BitmapLoadCallback(holder))
            }
        }
    }

    private fun isGif(url: String): Boolean {
        return url.contains("gif")
    }

    fun setPics(pics: List<NewsContent.Pic>?) {
        // Null or empty input returns early and keeps the pictures already shown.
        if (pics.isNullOrEmpty()) return

        val wrapPics = wrapPics(pics)

        // wrapPics returns one item per input, so this holds whenever the input was non-empty.
        if (wrapPics.isNotEmpty()) {
            this.pics.clear()
            this.pics.addAll(wrapPics)
            notifyDataSetChanged()
        }
    }

    /**
     * A picture whose gif is empty per StringUtils falls back to kpic. For example, gif "" and
     * kpic "a.jpg" give an item with the flag false and "a.jpg".
     */
    private fun wrapPics(rawPics: List<NewsContent.Pic>): List<PicWrapper> {
        val pics = mutableListOf<PicWrapper>()
        rawPics.forEach { p ->
            if (StringUtils.isEmpty(p.gif)) {
                pics.add(PicWrapper(1, false, p.kpic))
            } else {
                pics.add(PicWrapper(1, true, p.gif))
            }
        }
        return pics
    }

    class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.iv_pic)
        var attachListener: View.OnAttachStateChangeListener? = null
        /**
         * This is the target of the load in flight or last finished for this holder, and it is
         * null when the last bound address was empty.
         */
        var loadTarget: SimpleTarget<*>? = null
    }

    private class PhotoAttachListener(
        val holder: PicViewHolder,
        val adapter: PicAdapter,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            holder.photoView.setOnPhotoTapListener { view, x, y ->
                onPhotoTap(adapter, view, x, y)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
        }

        private fun onPhotoTap(adapter: PicAdapter, view: View, x: Float, y: Float) {
            adapter.tapListener?.invoke()
        }
    }

    private class GifLoadCallback(val url: String, val holder: PicViewHolder) :
        SimpleTarget<GifDrawable>() {
        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
            Logger.debug(
                PageType.ARTICLE,
                "gif: url: ${url} resource.frameCount: ${resource.frameCount}"
            )
            // A loop count of -1 makes the GIF repeat without end, and start begins playback once
            // the drawable is on the view.
            resource.setLoopCount(-1)
            holder.photoView.setImageDrawable(resource)
            resource.start()
        }

        /**
         * Failures are only logged, and the view stays as bindPic left it.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            Logger.error("Load Gif Image Failed")
        }
    }

    private class BitmapLoadCallback(val holder: PicViewHolder) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.photoView.setImageBitmap(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            Logger.error("Load Image Failed")
        }
    }
}
