/*
 * CreationExtras that can be written to, seeded with a copy of another instance's entries.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
        CreationExtras() {

    init {
        // Copies the entries, so later changes to initialExtras are not seen here.
        getMap().putAll(initialExtras.getMap())
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = getMap()[key] as T?

    operator fun <T> set(key: Key<T>, t: T) {
        // A second set on the same key replaces the earlier value.
        getMap()[key] = t
    }
}
