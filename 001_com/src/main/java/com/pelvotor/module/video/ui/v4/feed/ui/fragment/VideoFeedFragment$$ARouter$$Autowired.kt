/*
 * ARouter injector: inject casts the target to VideoFeedFragment and fills its channel from the
 * "channel" serializable argument.
 */
package com.pelvotor.module.video.ui.v4.feed.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router as ARouterInstance

class `VideoFeedFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Inject object field
     *
     * @param target Reference of target object
     */
    override fun inject(target: Any) {
        serializationService = ARouterInstance.getInstance().getService(SerializationService::class.java)

        val substitute = target as VideoFeedFragment
        // Throws when the fragment has no arguments; a missing key leaves channel null.
        substitute.channel = substitute.arguments!!.getSerializable("channel") as ChannelBean?
    }
}
