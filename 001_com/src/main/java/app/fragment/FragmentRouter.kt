package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.AnimRes
import app.res.IdRes
import router.Router

object FragmentRouter {

    /**
     * Pops the back stack only when it holds more than one entry; returns whether it did.
     */
    @JvmStatic
    fun popBackStackIfMultiple(fragmentManager: FragmentManager?): Boolean {
        // A null manager counts as nothing popped.
        if (fragmentManager == null) return false
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * Builds the route with the bundle's values copied as extras; values of other
     * types, and lists that are neither all strings nor all ints, are skipped.
     */
    @JvmStatic
    fun createFragmentByRouter(router: String, bundle: Bundle?): Fragment? {
        val postcard = Router.getInstance().build(router)
        if (bundle != null) {
            for (key in bundle.keySet().orEmpty()) {
                val value = bundle.get(key)
                // Types not listed here, such as Parcelable or arrays, are dropped without notice.
                when (value) {
                    is String -> postcard.withString(key, value)
                    is Int -> postcard.withInt(key, value)
                    is Long -> postcard.withLong(key, value)
                    is Float -> postcard.withFloat(key, value)
                    is Double -> postcard.withDouble(key, value)
                    is Boolean -> postcard.withBoolean(key, value)
                    is ArrayList<*> -> {
                        // An empty list passes this check, so it is added as a string list.
                        if (value.all { it is String }) {
                            @Suppress("UNCHECKED_CAST")
                            postcard.withStringArrayList(key, value as ArrayList<String>)
                        } else if (value.all { it is Int }) {
                            // A list mixing strings and ints matches neither branch and is
                            // skipped.
                            @Suppress("UNCHECKED_CAST")
                            postcard.withIntegerArrayList(key, value as ArrayList<Int>)
                        }
                    }
                }
            }
        }
        // Null when the route yields something other than a Fragment.
        return postcard.navigation() as? Fragment
    }

    /**
     * 通过路由路径加载 Fragment 并切换显示
     *
     * @param fragmentManager FragmentManager
     * @param router 路由路径
     * @param tag 可选的 tag（用于缓存 Fragment 实例）
     * @param bundle 可选的参数
     * @param containerId 容器元素 ID
     */
    @JvmStatic
    fun replaceFragment(
        fragmentManager: FragmentManager?,
        router: String,
        tag: String? = null,
        bundle: Bundle? = null,
        containerId: Int = IdRes.fl_home_content
    ) {
        // An empty route or a null manager makes the call a no-op.
        if (router.isEmpty() || fragmentManager == null) return

        val current = fragmentManager.findFragmentById(containerId)
        // Without a tag, the route doubles as the tag, so one instance per route can be found
        // again.
        val targetTag = tag ?: router

        // 尝试从缓存查找
        var target = fragmentManager.findFragmentByTag(targetTag)

        // 缓存没有则通过路由创建
        if (target == null) {
            // The bundle is applied only when a new fragment is built; a fragment found by tag
            // keeps the arguments it already had.
            target = createFragmentByRouter(router, bundle)
        }

        if (target == null) return  // 路由失败，不做任何操作

        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            AnimRes.slide_in_right,
            AnimRes.slide_out_left,
            AnimRes.slide_in_left,
            AnimRes.slide_out_right
        )
        if (current != null) {
            transaction.hide(current)
        }
        if (target.isAdded) {
            transaction.show(target)
        } else {
            // New fragments are given targetTag, the same key used for the lookup above.
            transaction.add(containerId, target, targetTag)
        }
        transaction.addToBackStack(targetTag).commit()
    }

}
