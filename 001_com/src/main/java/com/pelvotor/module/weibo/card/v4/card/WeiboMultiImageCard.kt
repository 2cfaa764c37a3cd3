/*
 * Card for a Weibo post with images. It inflates the single-image layout and finds the card image
 * view once the base class has bound its views. On each bind it passes only the first image bean's
 * middle-size URL and tag to that view.
 */
package com.pelvotor.module.weibo.card.v4.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.resources3.IdRes
import app.resources3.LayoutRes
import com.pelvotor.module.weibo.base.card.BaseWeiboV4Card
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.view.v4.WeiboCardImageView

class WeiboMultiImageCard(context: Context, viewGroup: ViewGroup) :
    BaseWeiboV4Card<WeiboImagesTextCardBean>(context, viewGroup) {
    private var imageView: WeiboCardImageView? = null

    override fun getLayoutId(): Int {
        return LayoutRes.card_weibo_single_image
    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        imageView = view?.findViewById(IdRes.iv_image)
    }

    override fun bindData(bean: WeiboImagesTextCardBean?) {
        super.bindData(bean)
        if (bean == null) return
        // getOrNull keeps an empty image list from throwing. With no first image, setData is
        // skipped and the image view keeps its previous content.
        val bMiddleUrl = bean.imageBeans.getOrNull(0)
        if (bMiddleUrl != null) {
            imageView?.setData(bMiddleUrl.bMiddleUrl, bMiddleUrl.imageTag)
        }
    }

}
