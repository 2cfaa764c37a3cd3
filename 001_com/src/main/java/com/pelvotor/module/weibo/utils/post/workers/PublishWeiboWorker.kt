/*
 * Publishes a post from WorkManager input. The input is the text plus picture ids and indexes
 * stored under the keys UploadImageWorker writes. The ids are put in index order, joined with
 * commas and sent in a SendStatusRequest. The job succeeds only when the response JSON carries a
 * non-empty "id". Any exception becomes a logged failure.
 */
package com.pelvotor.module.weibo.utils.post.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.log.PageType
import app.logcore.Logger
import app.weibo.request.SendStatusRequest
import com.pelvotor.lib.base.utils.kotlinx.awaitResponse
import org.json.JSONObject

/**
 * 使用 API 请求发布微博的 Worker。
 */
class PublishWeiboWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        // The text is accepted as a string array, using its first element, or as a plain string.
        // If neither is present, it falls back to an empty post body.
        val content = inputData.getStringArray("key_input_content")?.firstOrNull()
            ?: inputData.getString("key_input_content")
            ?: ""
        val ids = inputData.getStringArray("key_output_pic_ids") ?: emptyArray()
        val indexes = inputData.getIntArray("key_output_indexes") ?: intArrayOf()
        // ids[i] belongs to indexes[i]. Negative indexes are dropped, and a missing id becomes ""
        // and is filtered later. Example: indexes [2, 0] with ids ["b", "a"] give pairs (2,b),
        // (0,a), which sort to "a,b".
        val paired = buildList {
            for (i in indexes.indices) {
                val idx = indexes[i]
                if (idx >= 0) {
                    val id = ids.getOrNull(i).orEmpty()
                    add(idx to id)
                }
            }
        }
        // With no usable pictures this is an empty string, and the post is sent as text only.
        val picIds = paired.sortedBy { it.first }.map { it.second }.filter { it.isNotEmpty() }.joinToString(",")
        return try {
            publishViaApi(content, picIds)
        } catch (t: Throwable) {
            Logger.error(PageType.WEIBO_FORWARD, "PublishWeiboWorker publish error: ${t.message}")
            Result.failure()
        }
    }

    private suspend fun publishViaApi(content: String, picIds: String): Result {
        val req = SendStatusRequest()
        req.setContent(content)
        req.setPicId(picIds)
        req.awaitResponse()
        Logger.debug(PageType.WEIBO_FORWARD, "PublishWeiboWorker publish content=${content} picIds=${picIds}")
        return try {
            // If the result does not parse as JSON, the job fails rather than throwing.
            val obj = JSONObject(req.getResult().toString())
            val id = obj.optString("id")
            if (id.isNullOrEmpty()) Result.failure() else Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
