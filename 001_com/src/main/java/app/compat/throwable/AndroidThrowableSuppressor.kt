/*
 * Attaches a suppressed exception to a cause. On SDK 19 or later it calls Throwable.addSuppressed
 * directly, and otherwise it defers to the reflective base implementation. The SDK level is read
 * once, by reflection, from android.os.Build.VERSION.
 */
package app.compat.throwable

import app.util3.ThrowableSuppressor

internal open class AndroidThrowableSuppressor : ThrowableSuppressor() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK version counts as new enough
    private fun isSdkAtLeast(version: Int): Boolean {
        BuildVersion.sdkInt?.let { return it >= version }
        return true
    }

    private object BuildVersion {

        @JvmField
        val sdkInt: Int?

        init {
            val field = try {
                val buildVersionCls = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildVersionCls.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (_: Throwable) {
                null
            }

            // A missing field, a non-Int value or a non-positive level all leave sdkInt null.
            sdkInt = field?.takeIf { it > 0 }
        }
    }
}
