/*
 * Registers four Weibo card bean classes with CardFactory. Each class is paired with its own
 * number from 4 to 7 and with a lambda that builds the matching card view from a context and a
 * parent ViewGroup. All registrations happen in the init block, so a new factory has them without
 * any further calls. Each lambda hands off to a private creator, and every call returns a new card
 * instance.
 */
package app.weibo.feed

import android.content.Context
import android.view.ViewGroup
import app.cardpool.CardFactory
import com.common.lib.cardpool.card.BaseCard
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboSingleImageTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboVideoCardBean
import com.pelvotor.module.weibo.card.v4.card.WeiboMultiImageCard
import com.pelvotor.module.weibo.card.v4.card.WeiboSingleImageCard
import com.pelvotor.module.weibo.card.v4.card.WeiboTextCard
import com.pelvotor.module.weibo.card.v4.card.WeiboVideoCard

class WeiboCardFactory : CardFactory() {
    /**
     * The CardFactory constructor has finished before this block runs, so register is always
     * called on a fully built base.
     */
    init {
        register(WeiboTextCardBean::class.java, 4,
            { context: Context, parent: ViewGroup -> createTextCard(context, parent) })
        register(WeiboSingleImageTextCardBean::class.java,
            5,
            { context: Context, parent: ViewGroup -> createSingleImageCard(context, parent) })
        register(WeiboImagesTextCardBean::class.java, 6,
            { context: Context, parent: ViewGroup -> createMultiImageCard(context, parent) })
        register(WeiboVideoCardBean::class.java, 7,
            { context: Context, parent: ViewGroup -> createVideoCard(context, parent) })
    }

    private fun createTextCard(context: Context, parent: ViewGroup): BaseCard<*> {
        return WeiboTextCard(context, parent)
    }

    private fun createSingleImageCard(context: Context, parent: ViewGroup): BaseCard<*> {
        return WeiboSingleImageCard(context, parent)
    }

    private fun createMultiImageCard(context: Context, parent: ViewGroup): BaseCard<*> {
        return WeiboMultiImageCard(context, parent)
    }

    private fun createVideoCard(context: Context, parent: ViewGroup): BaseCard<*> {
        return WeiboVideoCard(context, parent)
    }
}
