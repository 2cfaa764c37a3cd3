/*
 * Supplies one pager fragment per channel position by building the router's feed route and passing
 * the channel's id under key_channel.
 */
package app.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.adapter.BaseFragmentAdapter
import router.Router
import com.pelvotor.lib.base.base.bean.ChannelBean

class ChannelFeedAdapter(fragmentManager: FragmentManager, viewLifecycle: Lifecycle) :
    BaseFragmentAdapter(fragmentManager, viewLifecycle) {
    override fun createFragment(position: Int): Fragment {
        // When getChannel gives null for this position, a blank Fragment is returned so the pager
        // still receives a page.
        val bean: ChannelBean = getChannel(position) ?: return Fragment()
        return Router.getInstance()
            .build("/weibo/weibo_feed")
            .withString("key_channel", bean.id)
            .navigation() as Fragment
    }
}
