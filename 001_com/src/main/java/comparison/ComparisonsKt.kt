package comparison

/**
 * Compares two nullable values; null is ordered before any non-null value.
 */
public fun <T : Comparable<*>> compare(a: T?, b: T?): Int {
    // Identical references, including two nulls, return 0 before nulls are ordered.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // a and b must be mutually comparable, or compareTo throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * One shared instance serves every T.
 */
@Suppress("UNCHECKED_CAST")
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
