/*
 * Base feed model whose callback is OptionsListener, adding onReLogin, and the no-argument
 * constructor passes useEventBus = true.
 */
package app.widget

import feed.base.BaseFeedModel
import feed.base.BaseFeedModel.FeedModelCallback

open class BaseOptions @JvmOverloads constructor(useEventBus: Boolean = true) : BaseFeedModel<BaseOptions.OptionsListener>(
    useEventBus
) {
    companion object

    interface OptionsListener : FeedModelCallback {
        fun onReLogin()
    }
}
