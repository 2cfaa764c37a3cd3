/*
 * Nullable wm, uids and brand strings; toString returns JsonUtils JSON instead of data-class text.
 */
package com.pelvotor.lib.base.bean

import com.sina.sinaapilib.bean.BaseBean
import app.device.JsonUtils

data class WmUid(
    val wm: String?,
    val uids: String?,
    val brand: String?,
) : BaseBean() {

    override fun toString(): String {
        return JsonUtils.toJson(this)
    }
}
