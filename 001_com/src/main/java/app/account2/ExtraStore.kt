package app.account2

/**
 * Holds one process-wide mutable map from string keys to values of any type.
 */
object ExtraStore {
    val instances = mutableMapOf<String, Any>()
}
