/*
 * View contract that receives news content, possibly null, or is told that fetching it failed.
 */
package app.news.pic

import mvp.BaseView
import com.pelvotor.module.pic.bean.NewsContent

interface NewsContentView : BaseView {
    fun setAdapterNewsContent(adapterNewsContent: NewsContent?)
    fun getNewsContentDataError()
}
