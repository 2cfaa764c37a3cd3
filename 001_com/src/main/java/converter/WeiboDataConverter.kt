package converter

import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import com.sina.news.hd.weibo_lib.bean.Statuses

/** A post as the detail view shows it. */
object WeiboDataConverter {
    fun toDetailBean(data: Statuses.FeedSimpleData): WeiboDetailDataBean? = WeiboDetailDataBean(data)
}
