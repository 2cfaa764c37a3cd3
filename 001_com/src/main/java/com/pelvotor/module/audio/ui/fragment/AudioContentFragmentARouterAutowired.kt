/*
 * Injects the "subChannel" argument into AudioContentFragment.channel when the router calls
 * inject.
 */
package com.pelvotor.module.audio.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean

import router.Router

class `AudioContentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    
    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        
        val fragment = target as AudioContentFragment
        // The !! throws if the fragment has no arguments; a missing key gives a null channel.
        fragment.channel = fragment.arguments!!.getSerializable("subChannel") as ChannelBean?
    }
}
