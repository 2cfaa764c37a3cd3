package lifecycle

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

/**
 * Passing null clears the tag, detaching any owner set earlier on this view.
 */
fun View.setSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)

}
