/*
 * Parses JSON text into a requested class through one shared Gson instance that has custom
 * deserializers for Int, Long, Double and Float, in both boxed and primitive forms. A parse
 * failure is logged and returned as null rather than thrown.
 */
package app.json

import app.json.adapter.DoubleDeserializer
import app.json.adapter.FloatDeserializer
import app.json.adapter.IntDeserializer
import app.json.adapter.LongDeserializer
import app.log.PageType
import app.logcore.Logger
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonParser {
    /**
     * The Gson instance is built on first use and reused after that. Each number type is
     * registered twice because Gson treats the boxed class and the primitive class as separate
     * types.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntDeserializer())
            .registerTypeAdapter(Int::class.javaPrimitiveType, IntDeserializer())
            .registerTypeAdapter(Double::class.java, DoubleDeserializer())
            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDeserializer())
            .registerTypeAdapter(Long::class.java, LongDeserializer())
            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDeserializer())
            .registerTypeAdapter(Float::class.javaPrimitiveType, FloatDeserializer())
            .registerTypeAdapter(Float::class.java, FloatDeserializer())
            .create()
    }

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        if (json == null) return null

        // 用 runCatching 包裹（Kotlin 原生方式）
        val result = runCatching {
            gson.fromJson(json, classOfT)
        }

        // 统一处理异常：记录日志
        result.exceptionOrNull()?.let { e ->
            Logger.debugThrowable(PageType.WEIBO,e,  e.message)
        }

        // 返回成功结果，失败返回 null
        return if (result.isSuccess) result.getOrNull() else null
    }
}
