/*
 * Converts a feed item into the NewsBean the picture page takes, copying its id, link and source,
 * or yields null for a null item.
 */
package com.pelvotor.module.find.presenter

import com.pelvotor.lib.base.base.bean.NewsItemBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import mvp.BaseView
import news.NewsBean

class FindPresenter : BaseHDPresenter<BaseView>() {
    fun toPicParam(bean: NewsItemBean?): NewsBean? {
        if (bean == null) {
            return null
        }
        val newsBean = NewsBean()
        newsBean.newsId = bean.newsId
        newsBean.link = bean.link
        newsBean.setNewsFrom(bean.fromId)
        return newsBean
    }
}
