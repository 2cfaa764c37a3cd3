/*
 * Builds a request to the QR code image path, parsed into LoginQrCodeBean, with service, size and
 * callback parameters set at construction. setSize sends the number as text, so 350 becomes "350".
 */
package app.sso.request

import com.news.hd.user_lib.login.bean.LoginQrCodeBean

class QrCodeImageRequest : SsoRequest(LoginQrCodeBean::class.java) {
    companion object {
        private const val SERVICE = "service_id"
        private const val SIZE = "size"
        private const val CALLBACK = "callback"
    }

    init {
        setPath("/sso/qrcode/image")
        addParam(SERVICE, "YOUR_ENTRY")
        setSize(350)
        setCallback("STK_16578672817111")
    }

    fun setCallback(callback: String) {
        addParam(CALLBACK, callback)
    }

    fun setSize(size: Int) {
        addParam(SIZE, size.toString())
    }
}
