/*
 * Gson-mapped reply; of its fields only result_data is public.
 */
package app.audio

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class SsigResponse(private val result: Int, private val ttl: Int, @SerializedName("result_data") val resultData: SsigResult?) : BaseBean
