/*
 * Picks the fallback random source by Android SDK level. Level 24 or higher, or an unknown level,
 * gives a ThreadLocalRandomSource, and a lower level uses the parent class's fallback. The level
 * is read once by reflection when SdkVersion is first used.
 */
package compat

import kotlin.random.Random as Provider
import app.compat.throwable.AndroidThrowableSuppressor
import app.random.ThreadLocalRandomSource

internal open class VersionAwareProvider : AndroidThrowableSuppressor() {
    // SDK 版本未知时也视为满足
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        return SdkVersion.sdkInt == null || SdkVersion.sdkInt >= minSdk
    }

    override fun createFallback(): Provider {
        return if (isSdkAtLeast(minSdk = 24)) {
            ThreadLocalRandomSource()
        } else {
            super.createFallback()
        }
    }

    private object SdkVersion {
        val sdkInt: Int?
        init {
            this.sdkInt = try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val field = buildClass.getField("SDK_INT")
                // A missing class, a missing field or a non-Int value all end as null, and so does
                // any value of 0 or below.
                field.get(null) as? Int
            } catch (_: Throwable) {
                // 捕获所有异常，包括 Throwable
                null
            }?.takeIf { it > 0 }
        }
    }
}
