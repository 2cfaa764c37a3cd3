/*
 * Injects the "channel" argument into an ArticleRootFragment's mChannel, reading it as a
 * Serializable.
 */
package com.pelvotor.module.article.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router

class `ArticleRootFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance()
            .navigation(SerializationService::class.java)
        // The cast fails for any other target type, and the !! throws when the fragment has no
        // arguments; a missing key gives null.
        val substitute = target as ArticleRootFragment
        substitute.mChannel =
            substitute.arguments!!.getSerializable(
                "channel"
            ) as ChannelBean?
    }
}
