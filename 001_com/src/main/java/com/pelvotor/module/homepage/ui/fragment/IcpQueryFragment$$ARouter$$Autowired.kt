/*
 * Fills IcpQueryFragment.url from the "url" entry of the fragment's arguments when the router
 * injects it.
 */
package com.pelvotor.module.homepage.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IcpQueryFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as IcpQueryFragment
        val arguments = substitute.arguments
        // Throws if the fragment was created without an arguments bundle; a missing key leaves url
        // null.
        substitute.url = arguments!!.getString("url")
    }
}
