/*
 * Video card built on the single-image layout. After the base class binds its views, it finds the
 * card image view. On bind it passes a true flag together with the bean's video object to that
 * view.
 */
package com.pelvotor.module.weibo.card.v4.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.pelvotor.module.weibo.base.card.BaseWeiboV4Card
import com.pelvotor.module.weibo.card.bean.WeiboVideoCardBean
import com.pelvotor.module.weibo.card.view.v4.WeiboCardImageView

class WeiboVideoCard(context: Context, viewGroup: ViewGroup) :
    BaseWeiboV4Card<WeiboVideoCardBean>(context, viewGroup) {
    private var imageView: WeiboCardImageView? = null

    override fun getLayoutId(): Int {
        return LayoutRes.card_weibo_single_image
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        imageView = view?.findViewById(IdRes.iv_image)
    }

    override fun bindData(bean: WeiboVideoCardBean?) {
        super.bindData(bean)
        if (bean == null) return
        // This uses the two-argument overload with a boolean, not the URL-and-tag form that the
        // image cards use.
        imageView?.setData(true, bean.videoObject)

    }

}
