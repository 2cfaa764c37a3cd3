package tracking

/** Builds the page parameters (a string map) that the action log sends with a page. */
class ParamsBuilder private constructor() {
    private val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String?): ParamsBuilder {
        params[key] = value ?: ""
        return this
    }

    fun addParam(key: String, value: String?): ParamsBuilder = put(key, value)

    fun build(): Map<String, String> = params

    companion object {
        @JvmStatic
        fun create(): ParamsBuilder = ParamsBuilder()

        @JvmStatic
        fun builder(): ParamsBuilder = ParamsBuilder()
    }
}
