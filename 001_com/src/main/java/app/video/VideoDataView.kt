/*
 * View contract that receives channel tabs, a list of videos, and a single video that may be null.
 */
package app.video

import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import mvp.BaseView

interface VideoDataView : BaseView {
    fun showChannels(channels: List<ChannelBean>)
    fun showVideos(videos: List<IVideoBean>)
    fun showVideo(video: IVideoBean?)
}
