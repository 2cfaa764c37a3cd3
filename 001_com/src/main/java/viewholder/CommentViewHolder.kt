package viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.CommentCallback
import com.pelvotor.module.weibo.R
import com.pelvotor.module.weibo.card.view.MediaHeaderView
import com.pelvotor.module.weibo.card.view.WeiboContentTextView
import com.pelvotor.module.weibo.card.view.WeiboImageView
import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean
import com.sina.news.hd.skin.SkinManager

/** One comment on the detail page: author and time, text, its picture if any, and its praise count. */
class CommentViewHolder(context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_weibo_comment, parent, false)) {

    private val header: MediaHeaderView = itemView.findViewById(R.id.ll_weibo_comment_header)
    private val text: WeiboContentTextView = itemView.findViewById(R.id.tv_weibo_comment_text)
    private val image: WeiboImageView = itemView.findViewById(R.id.iv_weibo_comment_image)
    private val praiseLayout: View = itemView.findViewById(R.id.ll_praise)
    private val praiseIcon: ImageView = itemView.findViewById(R.id.iv_praise_icon)
    private val praiseText: TextView = itemView.findViewById(R.id.tv_praise_num)
    private var callback: CommentCallback? = null
    private var sourceName: String? = null

    fun bindData(bean: WeiboCommentDataBean) {
        header.bind(bean.user, bean.time)
        text.setTextWithMaxLines(bean.comment)
        val picture = bean.commentImageBean
        image.visibility = if (picture == null) View.GONE else View.VISIBLE
        picture?.let { image.setData(it.bMiddleUrl, it.imageTag) }
        praiseText.text = if (bean.praiseNum > 0) bean.praiseNum.toString() else itemView.context.getString(R.string.weibo_praise)
        SkinManager.getInstance().setImageResource(praiseIcon,
            if (bean.praised) R.drawable.icon_weibo_comment_bar_praised else R.drawable.icon_weibo_comment_bar_unpraise)
        praiseLayout.setOnClickListener {
            callback?.onCommentLike(sourceName ?: "", bean.commentId, !bean.praised)
        }
    }

    fun setCallback(callback: CommentCallback?) {
        this.callback = callback
    }

    fun setSourceName(sourceName: String?) {
        this.sourceName = sourceName
    }
}
