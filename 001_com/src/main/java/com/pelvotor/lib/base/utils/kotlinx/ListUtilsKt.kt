/*
 * Compares two lists pairwise with a caller-supplied predicate. Different sizes return false, and
 * two empty lists return true.
 */
package com.pelvotor.lib.base.utils.kotlinx

inline fun <T> List<T>.equalsBy(other: List<T>, equals: (T, T) -> Boolean): Boolean {
    if (size != other.size) {
        return false
    }
    forEachIndexed { index, o ->
      if (!equals(o,other[index])){
          // Because the function is inline, this return exits equalsBy itself at the first
          // mismatching pair.
          return false
      }
    }

    return true
}
