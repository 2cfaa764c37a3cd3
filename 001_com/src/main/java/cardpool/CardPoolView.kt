package cardpool

import com.common.lib.cardpool.bean.BaseCardBean
import mvp.BaseView

interface CardPoolView: BaseView {
    /**
     * Card lists may contain null entries, so implementations must accept them.
     */
    fun setCards(cards: List<BaseCardBean?>)
    fun addCards(cards: List<BaseCardBean?>)
    fun showEmpty3()

    fun showTitle(title: String)
    fun showMessage(message: String)

    fun clearCards()
}
