/*
 * One page of audio items with a total; items may be null, and toString prints both.
 */
package app.audio

import com.common.lib.base.bean.BaseBean
import com.pelvotor.module.audio.bean.WeiboFMBean

data class WeiboFMPage(private val total: Int, val items: List<WeiboFMBean>?) : BaseBean {
    override fun toString() = "Data(total=$total, items=$items)"
}
