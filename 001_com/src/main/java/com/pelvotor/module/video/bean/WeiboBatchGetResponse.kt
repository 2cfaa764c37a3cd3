/*
 * A Gson-mapped batch response that lists media items, each with an expiry time and its play
 * details.
 */
package com.pelvotor.module.video.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName as JsonName

data class WeiboBatchGetResponse(
    val list: MutableList<Item>
) : BaseBean {

    data class Item(
        @JsonName("expire_time")
        val expireTime: Int,
        @JsonName("media_id")
        val mediaId: String,
        val details: List<PlayInfo>
    ) : BaseBean {
        data class PlayInfo(
            @JsonName("play_info")
            val playInfo: WeiboVideoPlayInfoBean?
        ) : BaseBean
    }
}
