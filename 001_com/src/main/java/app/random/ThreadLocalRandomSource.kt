/*
 * Backs RandomSource with ThreadLocalRandom and fetches the calling thread's generator on every
 * use, so each thread works with its own generator.
 */
package app.random

import rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt2(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override val random: Random
        get() = ThreadLocalRandom.current()
}
