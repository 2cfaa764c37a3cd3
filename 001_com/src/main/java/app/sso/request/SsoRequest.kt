/*
 * Base for these requests: it passes the response class and a fixed host to BaseRequest and adds
 * the entry parameter.
 */
package app.sso.request

import request.BaseRequest

@Suppress("UNCHECKED_CAST")
open class SsoRequest(cls: Class<*>) : BaseRequest<Any>(cls as Class<Any>, "https://login.example") {
    companion object {
        private const val ENTRY = "entry"
        private const val ENTRY_VALUE = "YOUR_ENTRY"
    }

    init {
        addParam(ENTRY, ENTRY_VALUE)
    }
}
