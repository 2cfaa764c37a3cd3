package com.pelvotor.module.audio.ui.v4.fragment

import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean

/** Fills AudioHomeFragment's @Autowired "channel" from its arguments, as the route passes it. */
class `AudioHomeFragment$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val fragment = target as AudioHomeFragment
        fragment.channel = fragment.arguments?.getSerializable("channel") as ChannelBean?
    }
}
