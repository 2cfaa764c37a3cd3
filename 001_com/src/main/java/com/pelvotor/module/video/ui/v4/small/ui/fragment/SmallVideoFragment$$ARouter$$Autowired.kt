/*
 * Fills SmallVideoFragment's routed fields from its arguments bundle: the channel comes from the
 * serializable entry and the start video id from the string entry. Both the arguments and the id
 * string must be present, or injection throws.
 */
package com.pelvotor.module.video.ui.v4.small.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router as ARouterInstance

class `SmallVideoFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouterInstance.instance().navigation(SerializationService::class.java)
        val substitute = `object` as SmallVideoFragment
        substitute.channel = substitute.arguments!!.getSerializable("channel") as ChannelBean?
        substitute.id = substitute.arguments!!.getString("video_init_video_id")!!
    }
}
