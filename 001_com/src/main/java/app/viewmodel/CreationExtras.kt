package app.viewmodel

/**
 * A map of typed entries, that can be passed to a [ViewModelProvider.Factory.create] call.
 *
 * Keys are unique across the whole map and can have only one value.
 */
abstract class CreationExtras {

    /**
     * Unique key
     */
    interface Key<T>

    /**
     * An empty [CreationExtras]
     */
    object Empty : CreationExtras() {
        /**
         * Empty never stores anything, so every lookup yields null.
         */
        override fun <T> get(key: Key<T>): T? = null
    }

    /**
     * All entries live in this one private map; subclasses reach it only through getMap.
     */
    private val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the element associated with the given key, or `null`.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Direct access to the content of CreationExtras.
     */
    @PublishedApi
    internal fun getMap(): MutableMap<Key<*>, Any?> = map
}
