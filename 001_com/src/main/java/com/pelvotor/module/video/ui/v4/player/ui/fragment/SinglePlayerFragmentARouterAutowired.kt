/*
 * Fills SinglePlayerFragment.info from the "video_info" argument when the router injects the
 * fragment.
 */
package com.pelvotor.module.video.ui.v4.player.ui.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.pelvotor.hd_video_lib.bean.IVideoBean
import router.Router

class `SinglePlayerFragment$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {

        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The target must be a SinglePlayerFragment with its arguments set; otherwise the cast or
        // the !! throws.
        var substitute = target as SinglePlayerFragment

        substitute.info = substitute.arguments!!.getSerializable("video_info") as IVideoBean?;

    }
}
