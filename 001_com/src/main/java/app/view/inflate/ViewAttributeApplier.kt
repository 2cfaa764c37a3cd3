/*
 * Contract for applying one SkinAttr to a view using a ResourceResolver.
 */
package app.view.inflate

import android.view.View
import skin.attr.SkinAttr

interface ViewAttributeApplier {
    fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?)
}
