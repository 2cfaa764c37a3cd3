/*
 * Response wrapper exposing a possibly null WeiboFMPage as data.
 */
package app.audio

import com.common.lib.base.bean.BaseBean

data class WeiboFMResponse(private val status: Int, private val time: Int, val data: WeiboFMPage?) : BaseBean
