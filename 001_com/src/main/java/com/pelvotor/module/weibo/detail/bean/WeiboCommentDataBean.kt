/*
 * Copies a WeiboCommentBean.Comment into mutable display fields. It builds an image bean only when
 * the first url_struct entry has a first picture id that also has an entry in its pic_infos map.
 */
package com.pelvotor.module.weibo.detail.bean

import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.sina.news.hd.weibo_lib.bean.WeiboCommentBean

class WeiboCommentDataBean(bean: WeiboCommentBean.Comment) {

    var commentId = ""
    var commentImageBean: WeiboCardImageBean? = null
    var comment = ""
    var time = ""
    var position = ""
    var user: User? = null
    var praiseNum = 0
    var praised = false

    init {
        commentId = bean.idstr
        user = bean.user
        comment = bean.text
        // Each step is guarded by getOrNull or ?.let, so an empty list or a missing map entry
        // leaves commentImageBean null and no exception is raised.
        bean.url_struct?.getOrNull(0)?.let { url ->
            url.pic_ids?.getOrNull(0)?.let { id ->
                url.pic_infos?.get(id)?.let { imageObjects ->
                    commentImageBean = WeiboCardImageBean().apply {
                        imageId = id
                        imageTag = ""
                        setImageUrl(imageObjects.thumbnail?.url, imageObjects.bmiddle?.url, imageObjects.large?.url)
                    }
                }
            }
        }
        time = bean.created_at
        position = bean.source
        praiseNum = bean.like_counts
        praised = bean.liked
    }
}
