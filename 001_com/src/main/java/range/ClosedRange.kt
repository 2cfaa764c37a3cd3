/*
 * Range subtype declaring no members of its own; FloatRange implements it.
 */
package range

interface ClosedRange<T :Comparable<T>>:Range<T> {

}
