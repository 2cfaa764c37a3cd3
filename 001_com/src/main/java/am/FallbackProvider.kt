package am

import rng.RandomSource

/**
 * The random source where ThreadLocalRandom is missing: one java.util.Random per thread.
 */
class FallbackProvider : RandomSource() {

    private val local = object : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }

    override val random: java.util.Random
        get() = local.get()!!
}
