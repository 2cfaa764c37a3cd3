package app.sequence

/** A sequence that can skip its first [n] values by building a new sequence instead of iterating. */
interface DroppableSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
