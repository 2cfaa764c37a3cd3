package app.account2

object ExtraStore {
    /**
     * A process-wide map. Nothing here removes entries.
     */
    val store = mutableMapOf<String, Any>()
}
