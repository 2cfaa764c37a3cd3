/*
 * Copies the "uid" and "nickname" strings from a WeiboProfileFragment's arguments Bundle into its
 * fields when inject is called. The target must be that fragment type with arguments set, or the
 * cast or the !! throws.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WeiboProfileFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WeiboProfileFragment = target as WeiboProfileFragment
        substitute.uid = substitute.arguments!!.getString("uid")
        substitute.nickname = substitute.arguments!!.getString("nickname")
    }
}
