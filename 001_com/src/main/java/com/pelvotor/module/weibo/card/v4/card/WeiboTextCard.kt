/*
 * Text-only card. It adds no views of its own and relies on the base class to bind the post. Its
 * only change is recoloring the header name once the view is inflated.
 */
package com.pelvotor.module.weibo.card.v4.card

import android.content.Context
import android.view.ViewGroup
import app.resources3.ColorRes
import app.resources3.LayoutRes
import com.pelvotor.module.weibo.base.card.BaseWeiboV4Card
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean

/**
 * 微博纯文本展示样式
 */
class WeiboTextCard(context: Context, viewGroup: ViewGroup) :
    BaseWeiboV4Card<WeiboTextCardBean>(context, viewGroup) {
    override fun getLayoutId(): Int {
        return LayoutRes.card_weibo_text
    }

    override fun inflateView(parent: ViewGroup) {
        super.inflateView(parent)
        // This runs after super.inflateView, so headerView already exists. The color goes through
        // the skin-aware setNameColor overload.
        headerView?.setNameColor(ColorRes.common_text)
    }

}
