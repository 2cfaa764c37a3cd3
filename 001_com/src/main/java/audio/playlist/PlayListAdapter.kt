/*
 * Shows one channel's play queue in a RecyclerView. The list is read once from PlaybackManager
 * when the adapter is built, and a ListChangeAdapterObserver registered on it refreshes the whole
 * adapter on any change until the adapter detaches. Each view holder it creates is added as an
 * observer of the given Lifecycle. Row clicks pass through ClickDebounce before reaching the
 * single optional listener.
 */
package audio.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.drawables.LayoutIds
import app.util2.ClickDebounce
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.adapter.PlayListViewHolder
import recycler.binding.ListChangeAdapterObserver

/**
 * 播放列表显示
 */
class PlayListAdapter(
    private val lifecycle: Lifecycle,
    private val channelId: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemClickListener? = null

    /**
     * The adapter keeps this same list reference for its whole life, so the callback removed on
     * detach is the same one that init added.
     */
    private val playList =
        PlaybackManager.getChannelModel(channelId).getPlayInfos()
    private val observer = ListChangeAdapterObserver<IPlayInfo>(this)

    init {
        playList.addOnListChangedCallback(observer)
    }

    fun interface OnItemClickListener {
        fun onItemClick(info: IPlayInfo)
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    private fun onItemClick(info: IPlayInfo, view: View) {
        // Clicks that ClickDebounce reports as too fast are dropped and never reach the listener.
        if (ClickDebounce.isFastClick()) {
            return
        }
        listener?.onItemClick(info)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = playList[position]
        (holder as? PlayListViewHolder)?.bind(info, position)
        // The click lambda captures the item bound at this position. After a list change, the full
        // refresh rebinds the row and replaces the lambda.
        holder.itemView.setOnClickListener { view ->
            onItemClick(info, view)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = if (viewType == VTYPE_WEIBO) {
            LayoutIds.item_weibo_play_list
        } else {
            LayoutIds.item_audio_play_list
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holder = PlayListViewHolder(view)
        lifecycle.addObserver(holder)
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops list updates. Registration happens only in init, so if the adapter is attached to
        // a RecyclerView again, no new callback is added.
        playList.removeOnListChangedCallback(observer)
    }

    override fun getItemCount(): Int {
        return playList.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one view type, chosen by the channel rather than by the position, so a
        // channel shows either all Weibo rows or all audio rows.
        return if (PlaybackManager.isWeiboChannel(channelId)) VTYPE_WEIBO else VTYPE_AUDIO
    }

    companion object {
        private const val VTYPE_WEIBO = 100000
        private const val VTYPE_AUDIO = 100001
    }
}
