/*
 * Builds one pager page per channel. If no channel exists at a position, the page is an empty
 * Fragment. Otherwise the router creates the Weibo video feed page and passes the ChannelBean
 * under the key "channel".
 */
package weibo.feed2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.pelvotor.lib.base.base.bean.ChannelBean
import app.adapter.BaseFragmentAdapter
import router.Router

/**
 * 微博短视频-频道
 */
class WeiboVideoPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
	BaseFragmentAdapter(fragmentManager, lifecycle) {

	override fun createFragment(position: Int): Fragment {
		val channel: ChannelBean =
			getItemData(position) ?: return Fragment()
		// The cast throws if navigation returns null or an object that is not a Fragment.
		return Router.getInstance()
			.build("/video/weibo_video_feed.pg")
			.withSerializable("channel", channel)
			.navigation() as Fragment
	}
}
