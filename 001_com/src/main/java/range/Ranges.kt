package range

object Ranges {
    /** The closed range start..endInclusive. */
    @JvmStatic
    fun rangeOf(start: Float, endInclusive: Float): Range<Float> = FloatRange(start, endInclusive)
}
