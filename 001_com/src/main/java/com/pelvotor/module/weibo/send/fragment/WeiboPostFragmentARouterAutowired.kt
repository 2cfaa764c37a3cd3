/*
 * Copies the arguments Bundle into WeiboPostFragment's injectedContent and injectedImageUrls when
 * ARouter injection runs for that fragment; initData then reads both fields.
 */
package com.pelvotor.module.weibo.send.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WeiboPostFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as WeiboPostFragment

        // The !! throws if the fragment has no arguments Bundle, while a missing key simply yields
        // null.
        t.injectedContent = t.getArguments()!!.getString("arg_content")

        t.injectedImageUrls = t.getArguments()!!.getSerializable("arg_image_urls") as ArrayList<String>?
    }
}
