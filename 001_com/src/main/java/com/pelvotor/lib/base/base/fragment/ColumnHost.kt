/*
 * Gives callers the two column fragments that a double-column host owns.
 */
package com.pelvotor.lib.base.base.fragment

interface ColumnHost {
    fun getLeftFragment(): ColumnContainerFragment
    fun getRightFragment(): ColumnContainerFragment
}
