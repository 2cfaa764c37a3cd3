package app.audio

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * resultData maps from the JSON key result_data and may be null.
 */
data class SsigResponse(private val result: Int, private val ttl: Int, @c_2("result_data") val resultData: SsigResult?) : BaseBean
