/*
 * Lazily applies a transform to each element of another sequence. Every iterator() call starts a
 * fresh source iterator, and the transform runs again on each next() with no caching.
 */
package app.sequence

class MapSequence<T, R>(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        return MapIterator(this)
    }

    private class MapIterator<T, R>(private val map: MapSequence<T, R>) : Iterator<R> {
        private val iterator = map.source.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): R = map.transformer(iterator.next())
    }
}
