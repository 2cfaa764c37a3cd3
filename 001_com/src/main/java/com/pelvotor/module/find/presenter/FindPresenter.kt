package com.pelvotor.module.find.presenter

import com.pelvotor.lib.base.base.bean.NewsItemBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import news.NewsBean

class FindPresenter : BaseHDPresenter<Any>() {
    /**
     * Copies only the id, link and source that the picture page needs. Null input gives null.
     */
    fun toPicParam(bean: NewsItemBean?): NewsBean? {
        if (bean == null) {
            return null
        }
        val newsBean = NewsBean()
        newsBean.newsId = bean.newsId
        newsBean.link = bean.link
        newsBean.newsFrom = bean.fromId
        return newsBean
    }
}
