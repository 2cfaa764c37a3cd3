/*
 * Holds up to 18 images picked for a new post and shows them as tiles, followed by an add tile
 * while room remains. Image tiles open the preview on a tap and remove themselves on delete. The
 * add tile runs the action given to setAddAction, and both kinds of tile are debounced. setImages
 * and appendImages enforce the limit. getItemCount and getItemViewType derive the layout from the
 * same capped size, with view type 0 for an image and 1 for the add tile.
 */
package app.weibo.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.util2.ClickDebounce
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.pelvotor.module.weibo.card.view.WeiboForwardImageView
import imagepreview.WeiboImageDataSource
import router.UrlRouter

class ImageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val images = ArrayList<WeiboCardImageBean>()
    private var addAction: (() -> Unit)? = null

    private fun onImageClick(position: Int, view: View) {
        if (ClickDebounce.isFastClick()) return
        UrlRouter.openImagePreview(view.context, position, WeiboImageDataSource.create(images))
    }

    private fun onAddClick(view: View) {
        if (ClickDebounce.isFastClick()) return
        addAction?.invoke()
    }

    fun appendImages(images: List<WeiboCardImageBean>) {
        if (images.isEmpty()) return
        // At most 18 images are kept
        val remain = 18 - this.images.size
        if (remain <= 0) {
            notifyDataSetChanged()
            return
        }
        this.images.addAll(images.take(remain))
        notifyDataSetChanged()
    }

    fun setImages(images: List<WeiboCardImageBean>) {
        this.images.clear()
        this.images.addAll(images.take(18))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageHolder) {
            val image = images[position]
            holder.imageView.setData(image.bMiddleUrl)
            holder.imageView.setOnClickListener {
                onImageClick(position, it)
            }
            holder.imageView.setDeleteListener(object : WeiboForwardImageView.DeleteListener {
                override fun onDelete() {
                    if (ClickDebounce.isFastClick()) return
                    // The position was captured when the holder was bound; the check skips removal
                    // when it lies beyond the current list.
                    if (position in images.indices) {
                        images.removeAt(position)
                        notifyDataSetChanged()
                    }
                }
            })
        } else if (holder is AddImageHolder) {
            holder.itemView.setOnClickListener {
                onAddClick(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes.layout_weibo_forward_image, parent, false)
            ImageHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes.layout_weibo_post_add_image, parent, false)
            AddImageHolder(view)
        }
    }

    /**
     * Returns the live list, so it reflects deletions made in the grid.
     */
    fun getImages(): List<WeiboCardImageBean> {
        return images
    }

    fun setAddAction(action: (() -> Unit)?) {
        addAction = action
    }

    // One extra "add" item follows the images while fewer than 18 are shown
    override fun getItemCount(): Int {
        // Example: 4 images give 5 items, with the add tile at position 4. 18 images give 18 items
        // and no add tile.
        val size = images.size.coerceAtMost(18)
        return size + if (size < 18) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < images.size.coerceAtMost(18)) 0 else 1
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: WeiboForwardImageView = view.findViewById(IdRes.iv_image)
    }

    class AddImageHolder(view: View) : RecyclerView.ViewHolder(view)
}
