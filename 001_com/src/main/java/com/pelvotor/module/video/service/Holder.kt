/*
 * Shows up to four channel entries in a RecyclerView row and opens the video home page for the
 * tapped channel. All four MainChannelView entries share one debounced click handler, which routes
 * with the entry's channel as a serializable extra. When onResume is called, the holder subscribes
 * to the channel list from VideoConfigManager under the resuming owner and fills the entries from
 * the first four items.
 */
package com.pelvotor.module.video.service

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import res.R
import app.util2.ClickDebounce
import app.video.config.VideoConfigManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.view.MainChannelView
import router.Router

class Holder(itemView: View) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {
    val entryView0: MainChannelView
    val entryView1: MainChannelView
    val entryView2: MainChannelView
    val entryView3: MainChannelView
    /**
     * Refills the entries each time the shared channel list emits.
     */
    private val channelObserver = Observer<List<ChannelBean>> { videoChannelList ->
        bindChannels(videoChannelList)
    }
    init {
        entryView0 = itemView.findViewById(R.id.mc_entry_0)
        entryView1 = itemView.findViewById(R.id.mc_entry_1)
        entryView2 = itemView.findViewById(R.id.mc_entry_2)
        entryView3 = itemView.findViewById(R.id.mc_entry_3)

        val clickListener =  View.OnClickListener { v ->
            onEntryClick(v)
        }
        entryView0.setOnClickListener(clickListener)
        entryView1.setOnClickListener(clickListener)
        entryView2.setOnClickListener(clickListener)
        entryView3.setOnClickListener(clickListener)
    }

    companion object {
        /**
         * Ignores rapid repeat taps and views with no channel set, so nothing is routed for an
         * unbound entry.
         */
        private fun onEntryClick(v: View) {
            if (ClickDebounce.isFastClick()) return
            (v as? MainChannelView)?.let { view ->
                view.getChannel()?.let { channel ->
                    Router.instance().build("/video/video_home_v2.pg")
                        .withSerializable("channel", channel)
                        .navigation()
                }
            }
        }
    }

    /**
     * Positions past the end of the list leave their entry unchanged, so a two-item list updates
     * only the first two entries; the fourth entry is filled through setChannelOther.
     */
    private fun bindChannels(list: List<ChannelBean>) {
        list.getOrNull(0)?.let { entryView0.setChannel(it) }
        list.getOrNull(1)?.let { entryView1.setChannel(it) }
        list.getOrNull(2)?.let { entryView2.setChannel(it) }
        list.getOrNull(3)?.let { entryView3.setChannelOther(it) }
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // Removing first keeps a single registration, since LiveData rejects the same observer
        // being added again under a different lifecycle owner.
        VideoConfigManager.getChannelList().removeObserver(channelObserver)
        VideoConfigManager.getChannelList().observe(source, channelObserver)

    }
}
