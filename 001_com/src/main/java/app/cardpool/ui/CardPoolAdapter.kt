/*
 * Binds the generic card adapter to BaseCardBean items, handing the context and card factory to
 * the base class.
 */
package app.cardpool.ui

import android.content.Context
import app.card.adapter.CardAdapter
import app.cardpool.CardFactory
import com.common.lib.cardpool.bean.BaseCardBean

open class CardPoolAdapter(
    private val cardContext: Context,
    private val cardHelper: CardFactory,
) : CardAdapter<BaseCardBean>(cardContext, cardHelper)
