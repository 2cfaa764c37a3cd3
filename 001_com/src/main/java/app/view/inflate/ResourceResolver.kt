/*
 * Abstracts resource lookup for skinning: it fetches drawables, an alternate drawable, color state
 * lists and integers by id, each declared to throw Resources.NotFoundException, and it registers a
 * Resources object under a package name.
 */
package app.view.inflate

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable

interface ResourceResolver {

    @Throws(Resources.NotFoundException::class)
    fun getDrawable(id: Int): Drawable

    @Throws(Resources.NotFoundException::class)
    fun getAltDrawable(id: Int): Drawable

    @Throws(Resources.NotFoundException::class)
    fun getColorStateList(id: Int): ColorStateList

    fun registerResourcePackage(resources: Resources, packageName: String)

    @Throws(Resources.NotFoundException::class)
    fun getInteger(id: Int): Int
}
