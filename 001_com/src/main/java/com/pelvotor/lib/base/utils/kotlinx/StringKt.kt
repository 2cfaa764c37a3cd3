/*
 * Returns the fallback only for null; an empty string is returned unchanged.
 */
package com.pelvotor.lib.base.utils.kotlinx

inline fun String?.orDefault(default: String): String {
    return this ?: default
}
