/*
 * Copies the route arguments stored in a WeiboImageListFragment's argument bundle into its
 * position and ids fields whenever inject is called on it.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router as RouterInstance
import java.util.ArrayList

open class `WeiboImageListFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterInstance.getInstance().navigation(SerializationService::class.java)
        val screen = target as WeiboImageListFragment
        val bundle: Bundle? = screen.arguments
        // Throws if the fragment has no arguments, and a missing "position" key reads as 0.
        screen.position = bundle!!.getInt("position")

        screen.ids = bundle.getSerializable("beans") as ArrayList<String>?
    }
}
