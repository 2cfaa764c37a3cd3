package rd

/**
 * What LoginHelper drives in the QR login dialog: the code image (null when none could be had),
 * the scanned overlay and the end of a login.
 */
interface LoginView {
    fun showQrCode(url: String?)
    fun hideScannedSuccess()
    fun onScanned(content: String)
    fun onLoginSuccess()
}
