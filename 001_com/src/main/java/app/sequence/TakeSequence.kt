/*
 * Skips a leading number of elements from another sequence, and drop folds further skips into a
 * single wrapper.
 */
package app.sequence

/**
 * A [Sequence] that skips the first [count] values of the underlying [source] sequence
 * and returns the rest.
 */
class TakeSequence<T>(private val source: Sequence<T>, private val count: Int) : Sequence<T>, DroppableSequence<T> {
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Skip counts are added, e.g. count 2 followed by drop(3) gives TakeSequence(source, 5). If
     * the sum is negative, as when it overflows Int, a new wrapper with n is nested around this
     * one instead.
     */
    override fun drop(n: Int): Sequence<T> = (count + n).let { if (it < 0) TakeSequence(this, n) else TakeSequence(source, it) }

    override fun iterator(): Iterator<T> = TakeIterator(this)

    private class TakeIterator<T>(take: TakeSequence<T>) : Iterator<T> {
        private val iterator: Iterator<T> = take.source.iterator()
        private var remaining = take.count

        // Skipping waits until the first hasNext() or next() call and then does its work once,
        // since remaining stays at zero or the source is exhausted.
        private fun skipRemaining() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }

        override fun hasNext(): Boolean {
            skipRemaining()
            return iterator.hasNext()
        }

        override fun next(): T {
            skipRemaining()
            return iterator.next()
        }
    }
}
