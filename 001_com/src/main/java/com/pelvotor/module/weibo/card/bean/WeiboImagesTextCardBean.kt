/*
 * Builds a multi-image card bean by turning each pic_infos entry into a WeiboCardImageBean. An
 * image gets the GIF tag when its id appears in gif_ids.
 */
package com.pelvotor.module.weibo.card.bean

import com.sina.news.hd.weibo_lib.bean.Statuses

class WeiboImagesTextCardBean(
    data: Statuses.FeedSimpleData, ownerId: Int,
): WeiboTextCardBean(data, ownerId) {

    var imageBeans: ArrayList<WeiboCardImageBean> = arrayListOf()
    var imageNum: Int = 0

    init {
        data.pic_infos?.let {
            // imageNum counts every key, including entries with a null value that are skipped
            // below, so it can exceed imageBeans.size. For example, 3 keys with one null value
            // give imageNum 3 and two beans.
            imageNum = it.size
            // The beans follow the map's key iteration order.
            for (picId in it.keys) {
                it[picId]?.let { info ->
                    val imageBean = WeiboCardImageBean()
                    imageBean.imageId = picId
                    imageBean.setImageUrl(
                        info.thumbnail?.url, info.bmiddle?.url, info.large?.url
                    )
                    if (data.gif_ids?.contains(picId) == true) {
                        imageBean.imageTag = WeiboCardImageBean.TAG_GIF
                    } else {
                        imageBean.imageTag = WeiboCardImageBean.TAG_NULL
                    }
                    imageBeans.add(imageBean)
                }
            }
        }
    }

    override fun getLayoutStyle(): Int {
        return 6
    }

}
