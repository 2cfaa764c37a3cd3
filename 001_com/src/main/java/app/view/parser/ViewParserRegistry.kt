/*
 * Keeps an ordered list of AttributeInflater instances, starting with the two defaults, and passes
 * each created view with its attributes, map and view stack, nulls included, to every inflater in
 * registration order.
 */
package app.view.parser

import android.util.AttributeSet
import android.view.View
import app.view.inflate.AttributeInflater
import skin.attr.SkinAttr

/**
 * View属性解析器注册表
 * 
 * 用于管理和分发View属性解析器
 */
object ViewParserRegistry {
    
    private val parsers = ArrayList<AttributeInflater>()
    
    init {
        // 注册默认的解析器
        register(DefaultAttributeInflater())
        register(CommonAttributeInflater())
    }
    
    /**
     * 注册新的解析器
     */
    fun register(inflater: AttributeInflater) {
        // Duplicates are found with equals, so an equal inflater is never added or run twice.
        if (!parsers.contains(inflater)) {
            parsers.add(inflater)
        }
    }
    
    /**
     * 分发给所有解析器进行处理
     */
    fun dispatchCreateView(
        view: View?,
        attrs: AttributeSet?,
        attrMap: Map<String, SkinAttr>?,
        viewStack: Array<String>?
    ) {
        for (inflater in parsers) {
            // 单个解析器异常不影响其他解析器
            runCatching {
                // The runCatching result is discarded, so a failing inflater leaves no log or
                // error behind.
                inflater.inflateAttributes(view, attrs, attrMap, viewStack)
            }
        }
    }
}
