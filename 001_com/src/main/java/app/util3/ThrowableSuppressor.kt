/*
 * Base suppression helper: addSuppressed invokes Throwable's addSuppressed through a Method found
 * once by reflection, and does nothing when no such method exists. createFallback returns a
 * FallbackProvider typed as kotlin.random.Random. Subclasses may override either method.
 */
package app.util3

import am.FallbackProvider
import kotlin.random.Random as Provider
import java.lang.reflect.Method

internal open class ThrowableSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createFallback(): Provider = FallbackProvider()

    // Looked up by reflection so the call also works where Throwable lacks these methods
    private object SuppressionMethods {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.firstOrNull { method -> method.name == "addSuppressed" && method.parameterTypes.single() == Throwable::class.java }
            getSuppressedMethod = methods.firstOrNull { method -> method.name == "getSuppressed" }
        }
    }
}
