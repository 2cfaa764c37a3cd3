package asset.copy

object ReflectUtils {
    /** The value of the named field, declared by the object's class or a superclass; null if none. */
    @JvmStatic
    fun getField(target: Any?, name: String): Any? {
        var cls: Class<*>? = target?.javaClass
        while (cls != null) {
            try {
                return cls.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        return null
    }
}
