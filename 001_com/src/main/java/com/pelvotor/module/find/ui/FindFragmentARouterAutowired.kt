/*
 * Copies the "channel" entry from a FindFragment's arguments bundle into its channel field when
 * ARouter injects it.
 */
package com.pelvotor.module.find.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvotor.lib.base.base.bean.ChannelBean

class `FindFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FindFragment
        // Requires a FindFragment with arguments set, since the cast and !! throw otherwise; a
        // missing key leaves channel null.
        substitute.channel = substitute.arguments!!.getSerializable("channel") as ChannelBean?
    }
}
