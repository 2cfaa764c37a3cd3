/*
 * Creates the RecyclerView view holder for an entry card by inflating the weibo entry layout into
 * a CarCircleViewHolder. Initialisation, binding and release are empty, so the card shows only
 * what the layout and holder set up themselves.
 */
package com.pelvotor.module.weibo.service

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.service.IMainEntryService
import app.resources3.LayoutRes
import news.channel.holder.CarCircleViewHolder

@Route(path = "/weibo/main_entry.sv")
public class WeiboEntryService : IMainEntryService {
    override fun init(context: Context?) {
        
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The parent is passed only for layout params. The RecyclerView attaches the view itself,
        // so attaching here would add it twice.
        val view = inflater.inflate(LayoutRes.layout_weibo_entry, parent, false)
        val viewHolder = CarCircleViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
       
    }

    override fun release() {
       
    }
}
