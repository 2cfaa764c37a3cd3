/*
 * Fills SmallVideoActivity's routed fields from its launching intent: the channel comes from the
 * serializable extra, and the start video id from the string extra, which keeps the current id
 * when the extra or the bundle is absent.
 */
package com.pelvotor.module.video.ui.v4.small.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router as ARouterInstance

class `SmallVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouterInstance.instance().navigation(SerializationService::class.java)
        val substitute = `object` as SmallVideoActivity
        substitute.channel = substitute.intent.getSerializableExtra("channel") as ChannelBean?
        substitute.id = substitute.intent.extras?.getString("video_init_video_id", substitute.id) ?: substitute.id
    }
}
