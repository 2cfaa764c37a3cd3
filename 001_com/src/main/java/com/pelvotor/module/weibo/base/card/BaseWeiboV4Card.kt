/*
 * Binds a weibo text card's header and body text views from the item view, then fills them from
 * the bean and attaches click handlers. bindViews must run before bindData, because bindData only
 * touches the views found there. Header taps report a click, and text taps call onExposed from the
 * base card, which opens the detail page.
 */
package com.pelvotor.module.weibo.base.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources3.IdRes
import com.pelvotor.module.weibo.card.BaseWeiboCard
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.card.view.WeiboCardHeaderView
import com.pelvotor.module.weibo.card.view.WeiboContentTextView

abstract class BaseWeiboV4Card<T : WeiboTextCardBean>(context: Context, viewGroup: ViewGroup) : BaseWeiboCard<T>(context, viewGroup) {
    protected var headerView: WeiboCardHeaderView? = null
        private set
    private var textView: WeiboContentTextView? = null

    override fun bindViews(itemView: View?) {
        headerView = itemView?.findViewById(IdRes.ll_weibo_card_header)
        textView = itemView?.findViewById(IdRes.tv_weibo_card_text)
    }

    override fun bindData(bean: T?) {
        bean ?: return
        headerView?.bind(bean.user) {
            onHeaderClick(it)
        }
        // plain text cards without a retweet get more lines
        val maxLine = if (bean.javaClass == WeiboTextCardBean::class.java && bean.retweeted== null) 4 else 2
        textView?.setTextWithMaxLines(bean.text, maxLine)
        textView?.setOnClickListener {
            onTextClick(it)
        }
    }

    private fun onHeaderClick(v: View) {
        reportClick("O1934")
    }

    private fun onTextClick(v: View) {
        onExposed()
    }

}
