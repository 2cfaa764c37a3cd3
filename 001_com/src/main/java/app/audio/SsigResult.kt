/*
 * Payload of result_data; ssigUrl may be null, and then SsigRequest skips its callback.
 */
package app.audio

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class SsigResult(
    @SerializedName("ssig_url") val ssigUrl: String?,
    @SerializedName("ssig_type") private val ssigType: String
) : BaseBean
