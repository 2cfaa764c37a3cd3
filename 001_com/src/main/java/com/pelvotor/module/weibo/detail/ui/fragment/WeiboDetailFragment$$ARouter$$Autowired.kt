package com.pelvotor.module.weibo.detail.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WeiboDetailFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val realTarget = target as WeiboDetailFragment
        val arguments = realTarget.arguments ?: return
        // Missing keys keep the field defaults: an empty mid, and no retweet content.
        realTarget.mid = arguments.getString("mid", realTarget.mid)
        realTarget.haveRetweetContent = arguments.getBoolean("have_retweet_content", realTarget.haveRetweetContent)
    }
}
