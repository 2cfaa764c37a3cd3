/*
 * Fills the fragment's channel field from its arguments: inject looks up a SerializationService,
 * casts the target to VideoHomeFragment2 and copies the serializable "channel" argument into
 * mInitChannel. A missing arguments bundle throws.
 */
package com.pelvotor.module.video.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvotor.lib.base.base.bean.ChannelBean

class `VideoHomeFragment2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(rawTarget: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VideoHomeFragment2 = rawTarget as VideoHomeFragment2
        substitute.mInitChannel = substitute.getArguments()!!.getSerializable("channel") as ChannelBean?
    }
}
