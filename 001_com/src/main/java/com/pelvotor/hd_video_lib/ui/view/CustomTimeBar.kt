/*
 * ExoPlayer time bar whose constructor recolours it from app colour resources: played uses the
 * foreground colour, the scrubber uses the transparent colour, and buffered and unplayed share the
 * background colour, so buffered progress cannot be told apart from unplayed.
 */
package com.pelvotor.hd_video_lib.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import com.google.android.exoplayer2.ui.DefaultTimeBar

class CustomTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,timeBarAttrs: AttributeSet? = null, defStyleRes: Int = 0): DefaultTimeBar(context, attrs, defStyleAttr,timeBarAttrs, defStyleRes){


    init {
        setBufferedColor(ContextCompat.getColor(context,ColorRes.progress_background))//设置进度条预缓冲的颜色
        setPlayedColor(ContextCompat.getColor(context,ColorRes.progress_foreground))//设置进度条已播放部分的颜色
        setUnplayedColor(ContextCompat.getColor(context,ColorRes.progress_background))//设置进度条未播放部分的颜色
        setScrubberColor(ContextCompat.getColor(context,ColorRes.transparent))//设置进度游标的颜色
    }
}
