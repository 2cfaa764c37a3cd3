/*
 * Lets a sequence be iterated only once: the atomic getAndSet hands the sequence to the first
 * iterator() call, even across threads, and every later call throws.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>): Sequence<T> {
    private val sequenceRef = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val sequence = sequenceRef.getAndSet(null) ?:
        throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
