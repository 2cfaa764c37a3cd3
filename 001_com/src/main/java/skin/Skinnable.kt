package skin

/** A view that repaints itself when the skin changes. */
interface Skinnable {
    fun applySkin() {}

    fun refreshSkin() {}
}
