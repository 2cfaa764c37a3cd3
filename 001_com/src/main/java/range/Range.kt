/*
 * Membership contract that IntRange and FloatRange implement via their contains.
 */
package range

interface Range<in T:Comparable<T>> {

    operator fun contains(value: T):Boolean
}
