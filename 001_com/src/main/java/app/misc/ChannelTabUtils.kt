/*
 * Helpers for channel tabs: they map a channel id string to a selector drawable resource and set a
 * view's size and weight in place.
 */
package app.misc

import android.view.View
import android.widget.LinearLayout
import app.resources6.DrawableIds

object ChannelTabUtils {

    private val channelIcons: Map<String,Int> = mapOf(
        "news_weibo" to DrawableIds.selector_channel_tab_weibo_icon,
        "news_audio" to DrawableIds.selector_channel_tab_audio_icon,
        "news_toutiao" to DrawableIds.selector_channel_tab_toutiao_icon,
        "news_pic" to DrawableIds.selector_channel_tab_find_icon,
        "news_video" to DrawableIds.selector_channel_tab_video_icon,
        "news_about" to DrawableIds.selector_channel_tab_about_icon,
        "news_mine" to DrawableIds.selector_channel_tab_mine_icon,
    )

    @JvmStatic
    fun applySizeAndWeight(view: View, width: Int, height: Int, weight: Float) {
        var lp = view.layoutParams
        // A view that is not yet in a layout has no params, so fresh LinearLayout params are
        // created; existing params of another type keep their class and ignore the weight.
        if (lp == null) {
            lp = LinearLayout.LayoutParams(width, height, weight)
        } else {
            lp.width = width
            lp.height = height
            if (lp is LinearLayout.LayoutParams) {
                lp.weight = weight
            }
        }
        view.layoutParams = lp
    }

    @JvmStatic
    fun getChannelIcon(channelId: String): Int {
        // "news_mine" gives the mine selector; any id outside the seven keys gives 0.
        return channelIcons[channelId] ?: 0
    }
}
