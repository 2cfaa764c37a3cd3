/*
 * Computes the last element an integer progression actually reaches, for either step sign; a zero
 * step throws.
 */
package app.util3

fun progressionLast(start: Int, end: Int, step: Int): Int {
    return when {
        step > 0 -> {
            // For example, start 1, end 10, step 4: (10 mod 4 − 1 mod 4) mod 4 = 1, so the last
            // element is 9.
            if (start >= end) end else end - differenceModulo(end, start, step)
        }
        step < 0 -> {
            if (start <= end) end else end + differenceModulo(start, end, -step)
        }
        else -> {
            throw IllegalArgumentException("Step is zero.")
        }
    }
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

private fun positiveMod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}
