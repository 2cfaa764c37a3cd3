/*
 * Supplies the router-registered main-screen entry card for news audio. onCreateViewHolder
 * inflates the shared entry layout and returns a Holder that titles it and fills its
 * AudioChannelLayout from PlaybackManager.newsChannel. The Holder starts observing only when it
 * receives onResume as a lifecycle observer. A tapped channel opens the audio home page with that
 * channel attached.
 */
package com.pelvotor.module.audio.service.router

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.service.IMainEntryService
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.widget.AudioChannelLayout
import app.drawables.LayoutIds
import app.drawables.ViewIds
import router.Router
import app.util2.ClickDebounce

@Route(path = "/audio/news_main_entry.sv")
class NewsEntryService : IMainEntryService {

    override fun init(context: Context?) {

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(LayoutIds.layout_main_entry, parent, false)
        return Holder(itemView)
    }

    /**
     * Left empty because the Holder fills itself from LiveData rather than from bind calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {

    }

    override fun release() {

    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {

        private val titleView = itemView.findViewById<TextView>(ViewIds.tv_title)
        private val channelLayout = itemView.findViewById<AudioChannelLayout>(ViewIds.ll_audio_entries)
        /**
         * Kept so the previous observer can be detached on the next resume.
         */
        private var channelObserver: Observer<List<ChannelBean>>? = null

        init {
            titleView.text = "听新闻"
            channelLayout.onChannelSelectedListener = { openChannel(it) }
        }

        override fun onResume(source: LifecycleOwner) {
            super.onResume(source)
            // Removing the old observer first keeps repeated resumes from stacking observers on
            // newsChannel, which would otherwise call setChannels once for each stacked observer.
            channelObserver?.let { PlaybackManager.newsChannel.removeObserver(it) }
            channelObserver = Observer<List<ChannelBean>> { bindChannels(this, source, it) }
                .also { PlaybackManager.newsChannel.observe(source, it) }
        }

        companion object {
            private fun bindChannels(
                holder: Holder,
                source: LifecycleOwner,
                channels: List<ChannelBean>
            ) {
                holder.channelLayout.setChannels(channels, source)
            }

            private fun openChannel(it: ChannelBean) {
                // Rapid repeated taps are dropped so only one navigation fires.
                if (ClickDebounce.isFastClick()) return
                // The selected ChannelBean travels to the page as a Serializable extra under the
                // key channel.
                Router.getInstance().build("/audio/audio_home_v2.pg")
                    .withSerializable("channel", it)
                    .navigation()
            }
        }

    }

}
