package app.card.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardpool.CardFactory
import com.common.lib.cardpool.bean.BaseCardBean
import com.common.lib.cardpool.card.BaseCard

/** A list of card beans, each shown by the card its factory makes for it. */
open class CardAdapter<T : BaseCardBean>(
    private val context: Context,
    private val factory: CardFactory,
) : RecyclerView.Adapter<CardAdapter.CardHolder>() {
    class CardHolder(val card: BaseCard<BaseCardBean>) : RecyclerView.ViewHolder(card.view)

    private val data = ArrayList<T>()

    fun getData(): List<T> = data

    /** Null entries are dropped. */
    fun replaceCards(cards: List<T?>?) {
        data.clear()
        cards?.filterNotNullTo(data)
        notifyDataSetChanged()
    }

    fun addCards(cards: List<T?>?) {
        val start = data.size
        cards?.filterNotNullTo(data)
        notifyItemRangeInserted(start, data.size - start)
    }

    fun setData(cards: List<T?>?) = replaceCards(cards)

    fun appendData(cards: List<T?>?) = addCards(cards)

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = factory.getViewType(data[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(factory.createCard(context, parent, viewType) as BaseCard<BaseCardBean>)

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.card.updateBeanAt(data[position], position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        onViewRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onViewDetachedFromRecyclerView(recyclerView)
    }

    open fun onViewRecyclerView(view: RecyclerView) {}

    open fun onViewDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    fun addOnDataObserver(observer: RecyclerView.AdapterDataObserver) = registerAdapterDataObserver(observer)

    fun removeOnDataObserver(observer: RecyclerView.AdapterDataObserver) = unregisterAdapterDataObserver(observer)
}
