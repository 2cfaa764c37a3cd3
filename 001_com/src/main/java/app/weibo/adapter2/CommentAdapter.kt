/*
 * Shows a list of comments followed by one footer row whose empty-state text appears only when
 * there are no comments. Item count, view types and binding all treat the last position as the
 * footer, so positions 0..size-1 map straight to comment indexes. The setters only store the
 * listener and source name; each comment holder receives them when it binds.
 */
package app.weibo.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.IdRes
import app.resources3.LayoutRes
import callback.CommentCallback
import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean
import viewholder.CommentViewHolder

class CommentAdapter(private val viewMode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no data yet, and the adapter then shows nothing, not even the footer. Once a list
     * is set, even an empty one, the footer is shown.
     */
    private var comments: ArrayList<WeiboCommentDataBean>? = null
    private var listener: CommentCallback? = null
    private var sourceName: String? = null

    companion object {
        // View type of the trailing footer item
        private const val ITEM_FOOTER = Int.MAX_VALUE
    }

    fun addComments(comments: List<WeiboCommentDataBean>) {
        if (this.comments == null) {
            setComments(comments)
        } else {
            this.comments?.addAll(comments)
            notifyDataSetChanged()
        }
    }

    /**
     * Copies the input into a new list, so later appends do not touch the caller's list.
     */
    fun setComments(comments: List<WeiboCommentDataBean>) {
        this.comments = ArrayList(comments)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (comments == null) {
            0
        } else {
            // Example: 3 comments give 4 items, positions 0 to 2 for comments and 3 for the
            // footer. An empty list gives 1 item, the footer alone.
            comments?.size?.plus(1) ?: 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == itemCount - 1) {
            if (holder is FooterHolder) {
                // itemCount is 1 only when the comment list is empty, which is the case where the
                // empty text is shown.
                holder.setEmptyVisible(itemCount == 1)
            }
        } else {
            if (holder is CommentViewHolder) {
                comments?.let {
                    holder.bindData(it[position])
                }
                holder.setCallback(listener)
                holder.setSourceName(sourceName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_FOOTER) {
         val context = parent.context
                    FooterHolder(context, parent)
        } else {
                    val context = parent.context
                    CommentViewHolder(context, parent)
        }
    }

    fun getComments(): List<WeiboCommentDataBean>? {
        return comments
    }

    fun setListener(listener: CommentCallback) {
        this.listener = listener
    }

    fun setSourceName(sourceName: String?) {
        this.sourceName = sourceName
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            ITEM_FOOTER
        } else {
            2
        }
    }

    class FooterHolder(context: Context, parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(LayoutRes.layout_weibo_detail_comment_footer, parent, false)) {

        private val emptyView: TextView? = itemView.findViewById(IdRes.tv_comment_empty_content)

        fun setEmptyVisible(isVisible: Boolean) {
            if (isVisible) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }
    }
}
