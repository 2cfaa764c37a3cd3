/*
 * Supplies the main-screen entry card for Weibo audio, built on the same entry layout as the news
 * card. On each onResume the Holder re-subscribes to two PlaybackManager LiveData sources.
 * weiboChannel sets the channel list, and channelSize tops the list up with recommended playlist
 * items when fewer channels are shown than the new maximum. Tapping a channel either asks the user
 * to log in or routes to the audio home page with type 1.
 */
package com.pelvotor.module.audio.service.router

import app.account2.UserManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.audio.CategoryType
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.service.IMainEntryService
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.widget.AudioChannelLayout
import com.news.hd.user_lib.dialog.LoginDialog
import app.drawables.LayoutIds
import app.drawables.ViewIds
import router.Router
import app.util2.ClickDebounce

@Route(path = "/audio/weibo_main_entry.sv")
class WeiboEntryService : IMainEntryService {

    override fun init(context: Context?) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.layout_main_entry, parent, false)
        return Holder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {

    }

    override fun release() {

    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {

        private val titleView = itemView.findViewById<TextView>(ViewIds.tv_title)
        private val channelLayout = itemView.findViewById<AudioChannelLayout>(ViewIds.ll_audio_entries)
        private var channelObserver: Observer<List<ChannelBean>>? = null
        private var sizeObserver: Observer<Int>? = null

        init {
            titleView.text = "听微博"
            channelLayout.onChannelSelectedListener = { openChannel(itemView, it) }
        }

        override fun onResume(source: LifecycleOwner) {
            super.onResume(source)
            channelObserver?.let { PlaybackManager.weiboChannel.removeObserver(it) }
            channelObserver = Observer<List<ChannelBean>> { bindChannels(this, source, it) }
                .also { PlaybackManager.weiboChannel.observe(source, it) }
            // This uses the same remove-then-observe pattern as the channel observer, so repeated
            // resumes leave this holder with one observer on each source.
            sizeObserver?.let { PlaybackManager.channelSize.removeObserver(it) }
            sizeObserver = Observer<Int> { onMaxChanged(this, source, it) }
                .also { PlaybackManager.channelSize.observe(source, it) }
        }

        companion object {
            private fun bindChannels(holder: Holder, source: LifecycleOwner, channels: List<ChannelBean>) {
                holder.channelLayout.setChannels(channels, source)
            }

            /**
             * Only the shortfall is filled. With 3 channels shown and newMax 5, the recommendation
             * playlist is fetched, and its first 2 items are turned into ChannelBeans from id,
             * authorName and audioCover and passed to populate.
             */
            private fun onMaxChanged(holder: Holder, source: LifecycleOwner, newMax: Int) {
                val currentSize = holder.channelLayout.channelCount
                if (currentSize < newMax) {
                    PlaybackManager.fetchPlaylist(CategoryType.RecommendCategory.name) {
                        // If the fetched list is shorter than the shortfall, nothing is added at
                        // all, so a partial top-up never happens and the subList range below stays
                        // valid.
                        if (it.size < newMax - currentSize) return@fetchPlaylist
                        val channels = it.subList(0, newMax - currentSize).map {
                            ChannelBean(it.id, it.authorName, it.audioCover)
                        }
                        holder.channelLayout.populate(channels, source)
                    }
                }
            }

            private fun openChannel(itemView: View, it: ChannelBean) {
                if (ClickDebounce.isFastClick()) return
                // The follow channel needs a signed-in user. Without one, a login dialog is shown
                // when the context is an AppCompatActivity, and the tap ends in either case
                // without navigating.
                if (it.id == CategoryType.FollowCategory.name && !UserManager.hasUser()) {
                    val activity = itemView.context as? AppCompatActivity
                    val fragmentManager = activity?.supportFragmentManager
                    if (fragmentManager != null) {
                        val dialog = LoginDialog()
                        dialog.show(fragmentManager, "login_dialog")
                    }
                    return
                }
                val postcard = Router.getInstance().build("/audio/audio_home_v2.pg")
                postcard.withInt("type", 1)
                // The channel extra is attached only for ids that PlaybackManager recognises as
                // Weibo channels; otherwise the page opens with only type 1.
                if (PlaybackManager.isWeiboChannel(it.id)) {
                    postcard.withSerializable("channel", it)
                }
                postcard.navigation()
            }
        }


    }


}
