package app.sso.request

import app.net.BaseRequest

open class SsoRequest(cls: Class<*>) : BaseRequest(cls, "https://login.example") {
    companion object {
        private const val ENTRY = "entry"
        private const val ENTRY_VALUE = "YOUR_ENTRY"
    }

    init {
        // Every SSO request gets the entry parameter at construction.
        addParam(ENTRY, ENTRY_VALUE)
    }
}
