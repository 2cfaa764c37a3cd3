/*
 * Fills the activity's mChannel field from its launching Intent, reading the serializable extra
 * stored under the key "channel", so the activity can hand that channel to its root fragment.
 */
package com.pelvotor.module.weibo.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvotor.lib.base.base.bean.ChannelBean

open class `WeiboHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val realTarget = target as WeiboHomeActivity
        // The cast accepts a missing extra, leaving mChannel null, which initFragment then passes
        // on unchanged.
        realTarget.mChannel = realTarget.intent.getSerializableExtra("channel") as ChannelBean?
    }
}
