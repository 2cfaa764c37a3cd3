package app.fragment

import androidx.fragment.app.Fragment
import com.pelvotor.lib.base.base.fragment.ColumnContainerFragment

/**
 * Utility for finding parent [ColumnContainerFragment] in the fragment hierarchy.
 */
object FragmentParentFinder {

    /**
     * Traverses up the parent fragment chain to find the first [ColumnContainerFragment].
     *
     * @param fragment The starting fragment.
     * @return The parent [ColumnContainerFragment], or null if not found.
     */
    @JvmStatic
    fun findParentContainer(fragment: Fragment?): ColumnContainerFragment? {
        // Returns null for a null fragment or one without a parent.
        val parent = fragment?.parentFragment ?: return null
        // The nearest matching ancestor wins; recursion depth equals nesting depth.
        return (parent as? ColumnContainerFragment) ?: findParentContainer(parent)
    }
}
