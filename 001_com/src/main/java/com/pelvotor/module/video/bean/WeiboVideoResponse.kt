/*
 * Response envelope carrying a status, time and message around a Data payload.
 */
package com.pelvotor.module.video.bean

import com.common.lib.base.bean.BaseBean

data class WeiboVideoResponse(
    val status: Int,
    val time: Long,
    val msg:String,
    val data: Data
    ) : BaseBean {

}
