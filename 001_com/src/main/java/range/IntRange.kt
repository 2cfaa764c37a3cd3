/*
 * Int range with step 1 whose start and end are the progression's first and last; empty ranges
 * compare equal and hash to -1, and EMPTY is the 1..0 instance.
 */
package range

class IntRange(start: Int, endInclusive: Int):IntProgression(start,endInclusive,1),Range<Int>{

    val start: Int get() = first

    val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun contains(value: Int): Boolean {
        return start <= value && value <= endInclusive
    }

    override fun hashCode(): Int {
        // E.g. 2..5 hashes to 31*2+5 = 67.
        return if (isEmpty()) -1 else 31 * start + endInclusive
    }

    override fun isEmpty() = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        val EMPTY=IntRange(1,0)
    }

}
