/*
 * Models a feed response as nested immutable data classes with no logic or shared state. An outer
 * wrapper pairs errno and errmsg with an optional Statuses, which holds an optional list of
 * FeedCompleteData entries. Each entry carries counts, text, a User, and optional RetweetedStatus,
 * PageInfo and PicInfo map values. Kotlin generates equals, copy and toString over every
 * constructor property.
 */
package com.sina.news.hd.weibo_lib.bean

import com.pelvotor.lib.base.manager.user.bean.User

/**
 * Readers must null-check statuses and then its inner list, since both levels are nullable.
 */
data class WeiboFeedCompleteBean(
        val statuses: Statuses?,
        val errno: Int,
        val errmsg: String?
) {
    data class Statuses(
            val statuses: List<FeedCompleteData>?
    ) {
        /**
         * id is a non-null Long but idstr is nullable, so code keyed on idstr must handle null.
         * pic_ids is the only non-null list in these types.
         */
        data class FeedCompleteData(
                val id: Long,
                val text: String?,
                val reposts_count: Int,
                val comments_count: Int,
                val created_at:String?,
                val thumbnail_pic: String?,//这条微博配图
                val user: User?,//用户发送信息
                val retweeted_status: RetweetedStatus?,//转发微博的信息或被转发微博的信息
                val attitudes_status:Boolean,//是否点赞了微博
                val attitudes_count: Int,//点赞数量
                val page_info: PageInfo?,//专属视频流地址
                val gif_ids:String?,//gif图
                val pic_ids: List<String>,
                val pic_infos: Map<String, PicInfo>?,
                val isLongText: Boolean,//判断是否长微博
                val bmiddle_pic: String?,
                val idstr: String?,//字符串型的微博ID
                val original_pic: String?,//原微博配图
                val source: String?//这条微博通过什么设备发出的
        )

        /**
         * Holds only id, text and user, so counts and pictures are absent for the forwarded post.
         */
        data class RetweetedStatus(
                val id: Long,
                val text: String?,
                val user: User?
        )

        /**
         * All four size variants are nullable and each wraps only a nullable url, so a link needs
         * two safe calls, for example large?.url.
         */
        data class PicInfo(
                val bmiddle: Bmiddle?,
                val large: Large?,
                val thumbnail: Thumbnail?,
                val original: Original?
        ) {
            data class Large(
                    val url: String?
            )

            data class Original(
                    val url: String?
            )

            data class Thumbnail(
                    val url: String?
            )

            data class Bmiddle(
                    val url: String?
            )
        }

        /**
         * The stream link sits two nullable levels down, read as
         * page_info?.media_info?.stream_url.
         */
        data class PageInfo(
                val page_url: String?,
                val media_info: MediaInfo?,
                val page_pic: String?
        ) {
            data class MediaInfo(
                    val stream_url: String?
            )
        }
    }
}
