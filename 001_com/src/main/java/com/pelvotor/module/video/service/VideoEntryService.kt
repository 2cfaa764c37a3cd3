/*
 * Supplies the video module's entry row to the main screen through the router by inflating the
 * entry layout and wrapping it in a Holder. Binding, initialisation and release do nothing, so the
 * row's content comes only from the Holder's own channel subscription.
 */
package com.pelvotor.module.video.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.service.IMainEntryService

@Route(path = "/video/main_entry.sv")
class VideoEntryService : IMainEntryService {

    override fun release() {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater =
            LayoutInflater.from(parent.getContext()) // 获取LayoutInflater对象
        val v: View? = inflater.inflate(
            R.layout.layout_video_entry,
            parent,
            false
        ) // 将布局文件转换为View对象
        return Holder(v!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {

    }

    override fun init(context: Context?) {


    }
}
