/*
 * Holds the JSON shape of a paged comment-list reply, filled in by Gson: an error code and
 * message, the list of comments, paging cursors, a total count and one Status record. Nested data
 * classes mirror the nested JSON objects, so Gson walks the tree and builds each level from its
 * key. Only errmsg and errno carry an explicit @SerializedName; every other property is matched by
 * its own name, so renaming one silently stops it from being filled. The types hold no logic and
 * no shared state, and the order of construction is left to Gson.
 */
package com.sina.news.hd.weibo_lib.bean

import com.pelvotor.lib.base.manager.user.bean.User
import com.google.gson.annotations.SerializedName

/**
 * Each cursor and id appears twice, once as Int and once as a String suffixed _str, so callers can
 * pick either form from the same reply. Gson sets fields by reflection, so a key missing from the
 * JSON can leave even a non-null Kotlin property null.
 */
data class WeiboCommentBean(
   @SerializedName("errmsg")
   val errmsg: String,

   @SerializedName("errno")
   val errno: Int,

   val comments: List<Comment>,
   val hasvisible: Boolean,

   val max_id: Int,
   val max_id_str: String,
   val next_cursor: Int,
   val next_cursor_str: String,
   val previous_cursor: Int,
   val previous_cursor_str: String,
   val since_id: Int,
   val since_id_str: String,


   val status: Status,
   val total_number: Int
) {
   /**
    * One comment in the list; user and url_struct are the only nullable members here, so callers
    * must handle comments that come without an author object or without link data.
    */
   data class Comment(
      val created_at: String,
      val disable_reply: Int,
      val floor_number: Int,
      val id: Long,
      val idstr: String,
      val like_counts: Int,
      val liked: Boolean,
      val mid: String,
      val readtimetype: String,
      val restrictOperate: Int,
      val rootid: Long,
      val rootidstr: String,
      val safe_tags: Int,
      val source: String,
      val source_allowclick: Int,
      val source_type: Int,
      val text: String,
      val url_objects: List<Any>,
      val url_struct: List<UrlStruct>?,
      val user: User?
   ) {
      /**
       * Describes one link found in a comment, with its short and long forms; pic_ids and
       * pic_infos are nullable and are absent for links that carry no pictures.
       */
      data class UrlStruct(
         val actionlog: Actionlog,
         val hide: Int,
         val long_url: String,
         val need_save_obj: Int,
         val ori_url: String,
         val position: Int,
         val result: Boolean,
         val short_url: String,
         val storage_type: String,
         val url_title: String,
         val url_type: Int,
         val url_type_pic: String,
         val pic_ids: List<String>?,
         val pic_infos: Map<String,Statuses.PicInfo>?
      ) {
         /**
          * Flat string and int fields copied from the link's JSON; Gson matches each by its exact
          * key.
          */
         data class Actionlog(
            val act_code: Int,
            val act_type: Int,
            val cardid: String,
            val ext: String,
            val fid: String,
            val lcardid: String,
            val lfid: String,
            val luicode: String,
            val oid: String,
            val uicode: String,
            val uuid: String
         )
      }
   }

   /**
    * The Status record returned beside the comments; geo is typed Any, so Gson fills it with
    * whatever generic structure the JSON holds.
    */
   data class Status(
      val ab_switcher: Int,
      val alchemy_params: AlchemyParams,
      val appid: Int,
      val attitudes_count: Int,
      val biz_feature: Int,
      val bmiddle_pic: String,
      val can_edit: Boolean,
      val can_reprint: Boolean,
      val comment_manage_info: CommentManageInfo,
      val comments_count: Int,
      val content_auth: Int,
      val created_at: String,
      val darwin_tags: List<Any>,
      val extern_safe: Int,
      val favorited: Boolean,
      val geo: Any,
      val gif_ids: String,
      val hasActionTypeCard: Int,
      val hide_flag: Int,
      val hot_page: HotPage,
      val hot_weibo_tags: List<Any>,
      val id: Long,
      val idstr: String,
      val in_reply_to_screen_name: String,
      val in_reply_to_status_id: String,
      val in_reply_to_user_id: String,
      val isLongText: Boolean,
      val is_paid: Boolean,
      val is_show_bulletin: Int,
      val mblog_vip_type: Int,
      val mblogtype: Int,
      val mid: String,
      val mlevel: Int,
      val more_info_type: Int,
      val most_attitude_type: Int,
      val multi_attitude: List<MultiAttitude>,
      val new_comment_style: Int,
      val number_display_strategy: NumberDisplayStrategy,
      val original_pic: String,
      val pending_approval_count: Int,
      val picStatus: String,
      val pic_ids: List<String>,
      val pic_num: Int,
      val pic_types: String,
      val positive_recom_flag: Int,
      val region_name: String,
      val region_opt: Int,
      val reposts_count: Int,
      val reprint_cmt_count: Int,
      val reward_exhibition_type: Int,
      val safe_tags: Int,
      val show_additional_indication: Int,
      val source: String,
      val source_allowclick: Int,
      val source_type: Int,
      val text: String,
      val textLength: Int,
      val text_tag_tips: List<Any>,
      val thumbnail_pic: String,
      val truncated: Boolean,
      val url_objects: List<Any>,
      val userType: Int,
      val version: Int,
      val visible: Visible
   ) {
      // Two boolean switches read straight from the JSON.
      data class AlchemyParams(
         val status_header_enable: Boolean,
         val ug_red_envelope: Boolean
      )

      // Three int settings for how the Status's comments are handled.
      data class CommentManageInfo(
         val approval_comment_type: Int,
         val comment_permission_type: Int,
         val comment_sort_type: Int
      )

      // One count-and-type pair per entry in multi_attitude.
      data class MultiAttitude(
         val count: Int,
         val type: Int
      )

      // Visibility settings as two ints.
      data class Visible(
         val list_id: Int,
         val type: Int
      )

      // Display text paired with a minimum number from the same JSON object.
      data class NumberDisplayStrategy(
         val apply_scenario_flag: Int,
         val display_text: String,
         val display_text_min_number: Int
      )

      // An int type and a string id read from the hot_page object.
      data class HotPage(
         val feed_detail_type: Int,
         val fid: String
      )
   }
}
