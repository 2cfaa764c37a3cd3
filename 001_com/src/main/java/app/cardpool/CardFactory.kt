package app.cardpool

import android.content.Context
import android.view.ViewGroup
import com.common.lib.cardpool.bean.BaseCardBean
import com.common.lib.cardpool.card.BaseCard
import com.common.lib.cardpool.card.DefaultCard

/**
 * Which card shows which bean: each bean class is registered with a view type and a builder of its
 * card. Beans of other classes are typed by their layout style; types without a builder get a
 * DefaultCard.
 */
open class CardFactory {
    private val types = HashMap<Class<*>, Int>()
    private val builders = HashMap<Int, (Context, ViewGroup) -> BaseCard<*>>()

    fun register(beanClass: Class<out BaseCardBean>, viewType: Int, builder: (Context, ViewGroup) -> BaseCard<*>) {
        types[beanClass] = viewType
        builders[viewType] = builder
    }

    fun registerCard(beanClass: Class<out BaseCardBean>, viewType: Int, builder: (Context, ViewGroup) -> BaseCard<*>) =
        register(beanClass, viewType, builder)

    open fun getViewType(bean: BaseCardBean): Int = types[bean.javaClass] ?: bean.layoutStyle

    open fun createCard(context: Context, parent: ViewGroup, viewType: Int): BaseCard<*> =
        builders[viewType]?.invoke(context, parent) ?: DefaultCard(context, parent)
}
