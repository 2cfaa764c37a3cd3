/*
 * Request to the QR code check path, parsed into QrCheckBean; setQrId adds the qrid parameter.
 */
package app.sso.request

import com.news.hd.user_lib.login.bean.QrCheckBean

class QrCheckRequest : SsoRequest(QrCheckBean::class.java) {
    companion object {
        private const val QRID = "qrid"
    }

    init {
        setPath("/sso/qrcode/check")
    }

    fun setQrId(qrid: String) {
        addParam(QRID, qrid)
    }
}
