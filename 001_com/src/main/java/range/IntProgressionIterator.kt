/*
 * Iterator that adds step to each value and finishes after returning the value equal to last.
 */
package range

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int,private val last: Int, private val step: Int) :IntIterator(){

    /**
     * Empty when step points away from last, e.g. first 5, last 1, step 1.
     */
    private var hasRemaining = if (step > 0) first <= last else first >= last

    private var nextValue = if (hasRemaining) first else last
    override fun nextInt(): Int {
        val value = nextValue
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else nextValue = value + step
        return value
    }

    override fun hasNext():Boolean {
        return hasRemaining;
    }
}
