/*
 * Holds a feed of posts as nested data classes whose only behaviour is what Kotlin generates for
 * data classes (equals, hashCode, copy, toString), plus one custom toString. A post can embed
 * another post of the same type as its retweeted item. It links to pictures, gif videos, URL
 * objects and page media through the nested types. Most reference fields are nullable, so readers
 * must handle absent values, while the counts, id and isLongText are non-null primitives.
 */
package com.sina.news.hd.weibo_lib.bean

import com.pelvotor.lib.base.manager.user.bean.User

/**
 * The whole list may be null, which is a different case from an empty list.
 */
data class Statuses(
    val statuses: List<FeedSimpleData>?
) {
    /**
     * One post. retweeted_status makes this type recursive, so a repost nests the original post,
     * which could itself nest another. pic_infos, url_objects and page_info are var and can be
     * replaced after construction, while every other field is fixed. pic_ids is the only non-null
     * list here.
     */
    data class FeedSimpleData(
        val attitudes_count: Int,
        //点赞
        val liked:Boolean?,
        val bmiddle_pic: String?,
        val comments_count: Int,
        val created_at: String?,
        val gif_ids: String?,
        val gif_videos: List<GifVideos>?,
        val id: Long,
        val idstr: String?,
        val isLongText: Boolean,
        val longText: LongText?,
        val original_pic: String?,
        val pic_ids: List<String>,
        var pic_infos: Map<String, PicInfo>?,
        val reposts_count: Int,
        val source: String?,
        val text: String?,
        var url_objects: List<UrlObject>?,
        val retweeted_status: FeedSimpleData?,
        val user: User?,
        var page_info: PageInfo?
    )

    data class LongText(
            val longTextContent: String?
    )

    data class GifVideos(
            val pic_id: String?,
            val video_url: String?,
            val video_object_id: String?,
            val video_expire_time: String?
    )

    /**
     * Three sizes of one picture, each a separate one-field class holding a nullable url.
     */
    data class PicInfo(
            val bmiddle: Bmiddle?,
            val large: Large?,
            val thumbnail: Thumbnail?
    ) {
        data class Bmiddle(
                val url: String?
        )

        data class Large(
                val url: String?
        )

        data class Thumbnail(
                val url: String?
        )
    }

    /**
     * The backticked name object is needed because object is a Kotlin keyword.
     */
    data class UrlObject(
            val info: Info?,
            val `object`: Object?,
            val object_id: String?,
            val play_count: Int,
            val url_ori: String?
    ) {
        data class Info(
                val url_short: String?
        )

        data class Object(
                val containerid: String?,
                val `object`: ObjectBody?, //可以为空
                val object_type: String?
        ) {
            /**
             * The override replaces the generated toString, so printing shows the label Object
             * instead of ObjectBody, while equals and hashCode stay generated.
             */
            data class ObjectBody(
                    val biz: Biz?,
                    val definition: String?,
                    val extension: Extension?,
                    val image: Image?,
                    val stream: Stream?,
                    val video_orientation: String?
            ) {
                // Printed under the "Object" label of the payload it models
                override fun toString(): String =
                        "Object(biz=$biz, definition=$definition, extension=$extension, image=$image, stream=$stream, video_orientation=$video_orientation)"

                data class Biz(
                        val biz_id: String?,
                        val containerid: String?
                )

                data class Extension(
                        val topics: List<Topic>?

                ) {
                    data class Topic(
                            val content: String?
                    )
                }

                data class Image(
                        val height: Int,
                        val pid: String?,
                        val url: String?,
                        val width: Int
                )

                /**
                 * duration may be null, whereas height and width must always be supplied as Int
                 * values.
                 */
                data class Stream(
                        val duration: Double?,
                        val hd_url: String?,
                        val height: Int,
                        val url: String?,
                        val width: Int
                )
            }
        }
    }


    data class PageInfo(
            val page_pic: String?,
            val object_type: String?,
            val media_info: MediaInfo?
    ) {
        /**
         * is_short_video holds a number rather than a Boolean, so callers must compare its value
         * themselves.
         */
        data class MediaInfo(
                val is_short_video: Int,
                val media_id: String?,
                val duration: Double?,
                val stream_url: String?
        )
    }
}
