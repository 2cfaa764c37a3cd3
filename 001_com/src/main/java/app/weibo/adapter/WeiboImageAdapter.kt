/*
 * Shows a card's images as full-size items and opens the image viewer on a click. setImages copies
 * the given list and rebinds every item. Each binding hands bMiddleUrl and imageTag to
 * WeiboImageView. It also sets a click handler that converts the whole current list through
 * WeiboImageDataSource and opens the viewer at the clicked position.
 */
package app.weibo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.log.PageType
import app.logcore.Logger
import app.resources3.IdRes
import app.resources3.LayoutRes
import router.UrlRouter
import app.util2.ClickDebounce
import app.weibo.data.WeiboImageDataSource
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.card.view.WeiboImageView

class WeiboImageAdapter : RecyclerView.Adapter<WeiboImageAdapter.WeiboImageHolder>() {
    private lateinit var inflater: LayoutInflater
    private val images = ArrayList<WeiboCardImageBean>()
    /**
     * mid and logTag appear only in the click log line.
     */
    var mid: String = ""
    var logTag: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeiboImageHolder {
        inflater = LayoutInflater.from(parent.context)
        return WeiboImageHolder(inflater.inflate(LayoutRes.item_weibo_images, parent, false).apply {
            // This replaces the layout params from inflation, so each item fills its parent in
            // both directions.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    fun setImages(images: List<WeiboCardImageBean>) {
        this.images.clear()
        this.images.addAll(images)
        // The new list may be longer or shorter, so every page is rebound or dropped.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = images.size

    private fun getImage(position: Int): WeiboCardImageBean? {
        return images.getOrNull(position)
    }

    override fun onBindViewHolder(holder: WeiboImageHolder, position: Int) {
        bindImage(holder, getImage(position), position)
    }

    private fun bindImage(holder: WeiboImageHolder, imageBean: WeiboCardImageBean?, position: Int) {
        // A missing bean leaves the holder with whatever image and click handler it had from an
        // earlier binding.
        if (imageBean == null) {
            return
        }

        holder.imageView.setData(imageBean.bMiddleUrl, imageBean.imageTag)
        holder.itemView.setOnClickListener {
            Logger.debug(PageType.WEIBO_CARD, "$logTag onClickImage, mid: $mid, position: $position")
            // The log line comes before the debounce check, so clicks dropped as too fast are
            // still logged.
            if (ClickDebounce.isFastClick()) {
                return@setOnClickListener
            }
            // The position is captured at binding time, while the list is read at click time.
            UrlRouter.openImageViewer(it.context, position, WeiboImageDataSource.convert(images))
        }
    }

    class WeiboImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: WeiboImageView = itemView.findViewById(IdRes.iv_weibo_image)
    }
}
