/*
 * Uploads one picture. It resolves the input path to a file and posts it with the parameters of a
 * WeiboApiRequest that carries the user's gsid. It then reads pic_id from the JSON response. On
 * success it outputs the original path, the picture id and its index, each as a one-element array.
 * A missing path, index, file, response or id ends in failure with no output.
 */
package com.pelvotor.module.weibo.utils.post.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.sina.news.hd.weibo_lib.bean.WeiboUploadPicBean
import app.account2.UserManager
import app.json.JsonParser
import app.media2.ImageFileMaterializer
import app.weibo.api.WeiboApiRequest
import media.upload.FileUploader

/**
 * 上传单张图片的 Worker。
 */
class UploadImageWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val url = inputData.getString("key_input_image_path") ?: return Result.failure()
        // -1 stands for an absent index, and the next line rejects it.
        val index = inputData.getInt("key_input_index", -1)
        if (index < 0) return Result.failure()
        val file = ImageFileMaterializer.materializeToFile(applicationContext, url) ?: return Result.failure()
        val request = WeiboApiRequest(String::class.java)
        request.setGsid(UserManager.getGsid())
        // The returned text is parsed as JSON below. A null or empty result counts as a failed
        // upload.
        val url2 = FileUploader.uploadSync(file, request.getParams())
        if (url2.isNullOrEmpty()) return Result.failure()
        url2.let { idPart ->
            val model = JsonParser.fromJson(idPart, WeiboUploadPicBean::class.java)
            val picId = model?.data?.pic_id
            if (picId.isNullOrEmpty()) return Result.failure()
            // One-element arrays match what PublishWeiboWorker reads with getStringArray and
            // getIntArray, so position i of the ids pairs with position i of the indexes.
            val data = Data.Builder()
                .put("key_output_pic_urls", arrayOf(url))
                .put("key_output_pic_ids", arrayOf(picId))
                .put("key_output_indexes", intArrayOf(index))
                .build()
            return Result.success(data)
        }
    }
}
