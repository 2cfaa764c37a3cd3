/*
 * ARouter injector for WeiboRootFragment. It copies the "channel" serializable argument into
 * mChannel and also fetches the SerializationService. The fragment's arguments must be non-null,
 * because the !! throws otherwise.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvotor.lib.base.base.bean.ChannelBean

class `WeiboRootFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as WeiboRootFragment

        substitute.mChannel = substitute.arguments!!.getSerializable("channel") as ChannelBean?

    }
}
