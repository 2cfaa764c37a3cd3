/*
 * Float range with inclusive bounds; start greater than end makes it empty, and all empty ranges
 * compare equal and hash to -1.
 */
package range

internal class FloatRange(private val start: Float, private val endInclusive: Float):ClosedRange<Float>{

    override fun equals(other: Any?): Boolean {
        return other is FloatRange && (isEmpty() && other.isEmpty()||
                start==other.start && endInclusive==other.endInclusive)
    }

    fun containsFloat(f: Float):Boolean {
        return f >= start && f <= endInclusive;
    }



    /**
     * Written as a negation so a NaN bound also counts as empty, e.g. NaN..1f.
     */
    fun isEmpty():Boolean =!(start <= endInclusive)

    override fun contains(value: Float):Boolean{
        return containsFloat(value)
    }


    override fun hashCode():Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() +  endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }


}
