/*
 * Lays out a post editor as exactly two rows. Position 0 inflates the text input, and position 1
 * inflates the image grid that holds the ImageListAdapter passed in. The EditText is handed to the
 * editor callback on each bind, so the callback must be set before the list binds or the text row
 * misses it until its next bind. The grid's column count follows maxImageCount, and changing it
 * rebinds only the image row.
 */
package post.editor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.weibo.adapter2.ImageListAdapter
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import recycler.binding.GridSpacingItemDecoration

/**
 * 编辑帖子的Adapter。
 *
 * 包括输入文本和照片列表两块内容
 */
class PostEditorAdapter(private val imageAdapter: ImageListAdapter) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private var editorCallback: ((EditText) -> Unit)? = null
	/**
	 * Defaults to 5. The same value is used as the grid span count, so it sets how many images sit
	 * in one row.
	 */
	private var maxImageCount = 5

	override fun getItemCount(): Int {
		return 2
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == 0) {
			ITEM_TYPE_CONTENT_INPUT
		} else ITEM_TYPE_IMAGE
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return if (viewType == ITEM_TYPE_CONTENT_INPUT) {
			val view = inflater.inflate(LayoutRes.item_post_editor, parent, false)
			EditTextViewHolder(view)
		} else {
			val view = inflater.inflate(LayoutRes.item_post_images, parent, false)
			ImagesViewHolder(view)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is EditTextViewHolder -> editorCallback?.invoke(holder.editText)
			is ImagesViewHolder -> holder.bindImages(imageAdapter, maxImageCount)
		}
	}

	fun setEditorCallback(editorCallback: (EditText) -> Unit) {
		this.editorCallback = editorCallback
	}

	fun setMaxImageCount(maxImageCount: Int) {
		// Zero, negative or unchanged counts are ignored, which avoids a needless rebind of row 1.
		if (this.maxImageCount != maxImageCount && maxImageCount > 0) {
			this.maxImageCount = maxImageCount
			notifyItemChanged(1)
		}
	}

	class EditTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val editText: EditText = itemView.findViewById(IdRes.et_content)

	}

	class ImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val imageRecycler: RecyclerView = itemView.findViewById(IdRes.rv_images)
		fun bindImages(adapter: ImageListAdapter, spanCount: Int) {
			val layoutManager = imageRecycler.layoutManager
			val gridLayoutManager = layoutManager as? GridLayoutManager
			// First bind on this holder: install a grid manager, the adapter and 16dp spacing. The
			// decoration count check stops a reused view from stacking spacing twice.
			if (gridLayoutManager == null) {
				imageRecycler.layoutManager = GridLayoutManager(imageRecycler.context, spanCount)
				imageRecycler.adapter = adapter
				imageRecycler.isNestedScrollingEnabled = false
				val decoration = GridSpacingItemDecoration(dpToPx(16).toInt())
				if (imageRecycler.itemDecorationCount == 0) {
					imageRecycler.addItemDecoration(decoration)
				}
			} else {
				// Later binds only change span count or adapter when they differ. For example,
				// setMaxImageCount(3) turns a 5-wide grid into 3 columns and keeps the existing
				// manager.
				if (gridLayoutManager.spanCount != spanCount) {
					gridLayoutManager.spanCount = spanCount
				}
				if (imageRecycler.adapter !== adapter) {
					imageRecycler.adapter = adapter
				}
			}
		}
	}

	companion object {
		private const val ITEM_TYPE_IMAGE = 1
		private const val ITEM_TYPE_CONTENT_INPUT = 0
	}

}
