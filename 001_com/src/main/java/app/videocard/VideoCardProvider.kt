/*
 * Card factory that maps WeiboVideoBean data to VideoCard views.
 */
package app.videocard

import android.content.Context
import android.view.ViewGroup
import app.cardpool.CardFactory
import com.common.lib.cardpool.card.BaseCard
import com.pelvotor.module.video.bean.WeiboVideoBean
import com.pelvotor.module.video.ui.v4.home.card.VideoCard

class VideoCardProvider : CardFactory() {

    init {
        // The builder is registered with the value 11 in the init block, so it is available as
        // soon as the provider is constructed.
        registerCard(WeiboVideoBean::class.java, 11) { context, group ->
            createVideoCard(context, group)
        }
    }

    /** 创建视频卡片 */
    private fun createVideoCard(context: Context, group: ViewGroup): BaseCard<*> {
        return VideoCard(context, group)
    }


}
