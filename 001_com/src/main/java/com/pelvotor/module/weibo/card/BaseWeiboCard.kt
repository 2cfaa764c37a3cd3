/*
 * Base weibo card whose onExposed opens the weibo detail page, reports a click and writes a debug
 * log. It also supplies the click reporting used by subclasses and returns no expose data.
 */
package com.pelvotor.module.weibo.card

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.actionlog.ActionLogBuilder
import app.log.PageType
import app.logcore.Logger
import app.util2.ClickDebounce
import com.common.lib.cardpool.card.BaseCard
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import navigation.BackNavigable

abstract class BaseWeiboCard<T : WeiboTextCardBean>(context: Context, viewGroup: ViewGroup) : BaseCard<T>(context, viewGroup) {

    override fun onExposed() {
        // A fast repeated call returns here, before navigation, reporting and logging.
        if (ClickDebounce.isFastClick()) return
        (context as? BackNavigable)?.let { navigable ->
            val bundle = Bundle()
            // The detail page gets the weibo id and whether a retweet exists. Navigation happens
            // only when the context implements BackNavigable, but the click is reported in every
            // case that passes the debounce.
            bundle.putString("mid", bean.mid)
            bundle.putBoolean("have_retweet_content", bean.retweeted != null)
            navigable.startPage(routerUrl = "/weibo/weibo_detail.pg", params = bundle)
        }
        reportClick("O4458")
        Logger.debug(PageType.WEIBO_CARD, "${getSimpleClassName()} onClick, mid: ${bean?.mid}")
    }

    open fun reportClick(objectId : String) {
        ActionLogBuilder.create()
            .sendActionWithView(getView(), objectId)
    }

    override fun getCardExposeData(): Map<String, Any> {
        return emptyMap()
    }

    open fun  getSimpleClassName(): String = this::class.java.simpleName
}
