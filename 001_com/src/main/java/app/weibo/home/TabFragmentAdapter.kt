/*
 * ViewPager2 adapter with one feed fragment per tab name, built through the router with the name
 * as the channel key. Item ids are the names' hash codes, and each fragment created is cached
 * under its id so getFragment can look it up by name later.
 */
package app.weibo.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.collection.LongSparseArray as LongKeyMap
import router.Router

class TabFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    private val tabIds = mutableListOf<String>()
    private val fragmentCache = LongKeyMap<Fragment>()

    override fun createFragment(position: Int): Fragment {
        val fragment = Router.getInstance().build("/weibo/weibo_feed")
            .withString("key_channel", tabIds[position])
            .navigation() as Fragment

        fragmentCache.put(getItemId(position), fragment)
        return fragment
    }

    fun indexOfTab(tabId: String): Int {
        // Returns the first matching position, or -1 if the name is absent, which is the value
        // getFragment checks for.
        tabIds.forEachIndexed { index, s ->
            if (tabId == s) {
                return index
            }
        }
        return -1
    }

    fun setTabs(data: List<String>) {
        // An empty list is ignored, so the current tabs stay and cannot be cleared through this
        // method.
        if (data.isEmpty()) return
        tabIds.clear()
        tabIds.addAll(data)

        notifyDataSetChanged()
    }

    /** 以 tab 的 hashCode 作为 ID，containsItem 按同样的规则判断 */
    override fun getItemId(position: Int): Long {
        // The id is the tab string hash, so equal tab names share one id.
        return tabIds[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabIds.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return tabIds.size
    }

    fun getFragment(tabName: String): Fragment? {
        val index = indexOfTab(tabName)
        if (index < 0) return null
        // Also returns null when the tab exists but its fragment has not been created yet.
        return fragmentCache.get(tabIds[index].hashCode().toLong())
    }
}
