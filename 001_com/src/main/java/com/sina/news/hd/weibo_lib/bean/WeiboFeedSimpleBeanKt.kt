/*
 * Builds a WeiboFeedSimpleBean by hand from a JSON string instead of binding it in one step. Each
 * entry of data.statuses is parsed on its own by GsonUtils, and any entry that comes back null is
 * dropped. A missing key, a wrong type or bad input ends in the catch, which logs under
 * PageType.WEIBO and returns null.
 */
@file:JvmName("WeiboFeedSimpleBeanKt")

package com.sina.news.hd.weibo_lib.bean

import app.util2.GsonUtils
import app.log.PageType
import app.logcore.Logger
import com.google.gson.JsonParser
import java.util.ArrayList

fun convert(jsonStr : String?): WeiboFeedSimpleBean? {
    return try {
        val json = JsonParser().parse(jsonStr).asJsonObject

        val statuses = json.get("data").asJsonObject.get("statuses").asJsonArray
        val list = ArrayList<Statuses.FeedSimpleData>()

        for (element in statuses) {
            val fromJson = GsonUtils.fromJson(
                element.toString(), Statuses.FeedSimpleData::class.java
            )
            fromJson?.let {
                list.add(fromJson)
            }
        }
        val statusData = Statuses(
            statuses = list
        )
        // Only the msg, status and traceid keys are read here, not errmsg or errno, so a reply
        // using those names ends in the catch.
        val msg = json.get("msg").asString
        val status = json.get("status").asInt
        val traceid = json.get("traceid").asString

        WeiboFeedSimpleBean(statusData, msg, status, traceid)
    } catch (e: Exception) {
        Logger.errorThrowable(PageType.WEIBO, e , e.message)
        null
    }
}
