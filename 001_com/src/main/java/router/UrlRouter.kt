package router

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import navigation.BackNavigable

/**
 * Opens web pages and image viewers as pages of the host, when the host (an activity) is a
 * [BackNavigable]; other hosts open nothing.
 */
object UrlRouter {

    /** A web page of the app (privacy, agreement, links inside them). */
    @JvmStatic
    fun openUrl(host: Any?, url: String?) = open(host, "/app/privacy.fg", Bundle().apply { putString("url", url) })

    /** An outside web page; its links load in place. */
    @JvmStatic
    fun openBrowser(host: Any?, url: String?) = open(host, "/app/icp.fg", Bundle().apply { putString("url", url) })

    /** The images of a post, starting at [position]. */
    @JvmStatic
    fun openImagePreview(context: Context?, position: Int, ids: ArrayList<String>?) = open(context, "/weibo/weibo_images.pg",
        Bundle().apply {
            putInt("position", position)
            putSerializable("beans", ids)
        })

    @JvmStatic
    fun openImageViewer(context: Context?, position: Int, ids: ArrayList<String>?) = openImagePreview(context, position, ids)

    private fun open(host: Any?, router: String, bundle: Bundle) {
        var page = host
        while (page !is BackNavigable && page is ContextWrapper) page = page.baseContext
        (page as? BackNavigable)?.openPage(router, null, bundle)
    }
}
