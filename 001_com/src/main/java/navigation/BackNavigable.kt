package navigation

import android.os.Bundle

/**
 * A host that can go back and open a page of its own by route: [router] is the route path,
 * [path] an optional tag for the opened page, [bundle] its arguments.
 */
interface BackNavigable {
    fun goBack(): Boolean

    fun openPage(router: String, path: String? = null, bundle: Bundle? = null)

    fun navigate(router: String) = openPage(router)

    fun startPage(routerUrl: String, params: Bundle? = null) = openPage(routerUrl, null, params)
}
