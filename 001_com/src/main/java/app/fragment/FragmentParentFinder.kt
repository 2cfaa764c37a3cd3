package app.fragment

import androidx.fragment.app.Fragment
import com.pelvotor.lib.base.base.fragment.ColumnHost

/**
 * Utility for finding parent two-column host ([ColumnHost]) in the fragment hierarchy.
 */
object FragmentParentFinder {

    /**
     * Traverses up the parent fragment chain to find the first [ColumnHost].
     *
     * @param fragment The starting fragment.
     * @return The parent [ColumnHost], or null if not found.
     */
    @JvmStatic
    fun findParentContainer(fragment: Fragment?): ColumnHost? {
        // Returns null for a null fragment or one without a parent.
        val parent = fragment?.parentFragment ?: return null
        // The nearest matching ancestor wins; recursion depth equals nesting depth.
        return (parent as? ColumnHost) ?: findParentContainer(parent)
    }
}
