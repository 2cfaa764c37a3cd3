/*
 * Injects the "channel" intent extra into VideoHomeActivity.mChannel for the router's autowiring.
 * inject expects a VideoHomeActivity target and fails with a cast error otherwise, and a missing
 * extra leaves mChannel null.
 */
package com.pelvotor.module.video.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router as ARouterInstance

open class `VideoHomeActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouterInstance.instance().navigation(SerializationService::class.java)
        val substitute: VideoHomeActivity = target as VideoHomeActivity
        substitute.mChannel = substitute.getIntent().getSerializableExtra("channel") as ChannelBean?
    }
}
