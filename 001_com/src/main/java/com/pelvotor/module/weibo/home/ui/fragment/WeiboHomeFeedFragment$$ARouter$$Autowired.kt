/*
 * Sets the fragment's tabName from its arguments bundle, reading the string stored under
 * "key_channel".
 */
package com.pelvotor.module.weibo.home.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `WeiboHomeFeedFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val realTarget = target as WeiboHomeFeedFragment
        val arguments = realTarget.arguments
        // Needs the fragment's arguments to be set before injection; a missing key just leaves
        // tabName null.
        realTarget.tabName = arguments!!.getString("key_channel")
    }
}
