/*
 * Base weibo card bean: it copies the fields every weibo card shows from a feed item. Missing
 * strings become defaults and a missing liked state becomes false.
 */
package com.pelvotor.module.weibo.card.bean

import android.util.Size
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.news.hd.weibo_lib.bean.Statuses

open class WeiboTextCardBean(
    data: Statuses.FeedSimpleData, var ownerId: Int, var isUserProfile: Boolean = false
) : BaseCardBean() {

    /**
     * 微博ID
     */
    var mid: String = ""
    var headerTime: String = ""
    var text: String = ""
    var user: User? = null
    var repostNum: Int = 0
    var commentNum: Int = 0
    var praiseNum: Int = 0
    var praised: Boolean = false

    var retweeted: Statuses.FeedSimpleData? = null
    var size: Size? = null

    init {
        mid = data.idstr ?: ""
        user = data.user
        headerTime = data.created_at ?: ""
        text = data.text ?: ""
        // Long posts get a fixed suffix appended to the shown text.
        if (data.isLongText) {
            text += "…全文"
        }
        repostNum = data.reposts_count
        commentNum = data.comments_count
        praiseNum = data.attitudes_count
        praised = data.liked ?: false
        retweeted = data.retweeted_status
        // When the outer post's page_info is a video, page_info and url_objects are copied onto
        // the retweeted item, which changes the shared retweeted_status object. Without a retweet,
        // nothing is copied.
        if("video" == data.page_info?.object_type){
            retweeted?.page_info = data.page_info
            retweeted?.url_objects = data.url_objects
        }
    }

    /**
     * Each bean class returns its own layout style: 4 here, and 5, 6 and 7 in the subclasses.
     */
    override fun getLayoutStyle(): Int {
        return 4
    }
}
