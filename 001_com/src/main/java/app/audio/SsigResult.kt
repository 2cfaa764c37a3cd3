package app.audio

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * A null ssigUrl means fetchSsigUrl never calls back.
 */
data class SsigResult(
    @c_2("ssig_url") val ssigUrl: String?,
    @c_2("ssig_type") private val ssigType: String
) : BaseBean
