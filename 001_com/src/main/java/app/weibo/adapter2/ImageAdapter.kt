/*
 * Shows a post's images in a grid, capped at nine tiles in portrait, and opens the image preview
 * on a tap unless clicks are turned off. The item count reads the orientation from the attached
 * RecyclerView. When more than nine images exist, binding puts the count of hidden images on the
 * last tile.
 */
package app.weibo.adapter2

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logcore.debug
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.util2.ClickDebounce
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.card.view.WeiboImageView
import app.weibo.data.WeiboImageDataSource
import kotlin.math.min
import router.UrlRouter

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    private val images = ArrayList<WeiboCardImageBean>()
    /**
     * Set when the adapter is attached. Until then getItemCount cannot detect portrait and returns
     * every image.
     */
    private var recyclerView: RecyclerView? = null
    private var clickable = true

    companion object {
        private const val MAX_VISIBLE_COUNT = 9
    }

    private fun onImageClick(position: Int, view: View) {
        if (!clickable) return
        debug("$tag onClickImage, position: $position")
        if (ClickDebounce.isFastClick()) return
        UrlRouter.openImagePreview(view.context, position, WeiboImageDataSource.create(images))
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.imageView.setData(images[position].bMiddleUrl, images[position].imageTag)
        holder.imageView.setOnClickListener {
            onImageClick(position, it)
        }
        // The last visible item shows how many images are hidden
        if (position == itemCount - 1 && images.size - MAX_VISIBLE_COUNT > 0) {
            val landscape = holder.itemView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            holder.imageView.setCoverNum(images.size - MAX_VISIBLE_COUNT, landscape)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.layout_weibo_detail_image, parent, false)
        return ImageHolder(view)
    }

    fun setImages(images: List<WeiboCardImageBean>) {
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }

    private val tag: String
        get() = javaClass.simpleName

    override fun getItemCount(): Int {
        val size = images.size
        val portrait = recyclerView?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
        // Any orientation other than portrait, including an undefined one, shows the whole list.
        return if (portrait) min(size, MAX_VISIBLE_COUNT) else size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: WeiboImageView = view.findViewById(IdRes.iv_image)
    }

    /**
     * Only gates opening the preview; tiles still get their click listeners.
     */
    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }
}
