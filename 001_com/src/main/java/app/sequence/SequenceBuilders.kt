/*
 * Builds sequences that allow a single pass. asSequence hands back the iterator itself, so it is
 * wrapped to make a second pass throw.
 */
package app.sequence

fun<T> Iterator<T>.asSequence() =
    object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            return this@asSequence
        }
    }.constrainOnce()

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    return if (this is OnceSequence<T>) {
        this
    } else {
        OnceSequence(this)
    }
}
