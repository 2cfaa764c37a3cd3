/*
 * Contract for a video item's data; implementers supply every field except the read state, whose
 * default getter returns 0 and whose setter discards the value.
 */
package com.pelvotor.hd_video_lib.bean

import com.common.lib.base.bean.BaseBean
import com.common.lib.cardpool.bean.anno.ReadState

interface IVideoBean:BaseBean {

        var id:String
        var author:String
        var avatar:String?
        var newsId:String?
        var newsImgUrl:String?
        @get:ReadState @setparam:ReadState
        var state: Int
            get() = 0
            set(value) {}
        var vSource:String?
        var videoTitle:String?
        var videoUrl:String?
        var playNum: String?


}
