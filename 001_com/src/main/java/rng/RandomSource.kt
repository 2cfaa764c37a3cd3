package rng

import kotlin.random.Random

/**
 * A Kotlin [Random] drawing from the java.util.Random that [random] gives; ranges go through
 * [nextInt2].
 */
abstract class RandomSource : Random() {

    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else random.nextInt() ushr (32 - bitCount)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(from: Int, until: Int): Int = nextInt2(from, until)

    /** A number from [origin] (inclusive) to [bound] (exclusive). */
    open fun nextInt2(origin: Int, bound: Int): Int = super.nextInt(origin, bound)
}
