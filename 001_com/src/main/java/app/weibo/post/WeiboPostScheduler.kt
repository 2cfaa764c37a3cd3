/*
 * Schedules a WorkManager chain that posts a weibo. A clear step runs first, then one upload
 * request per image in parallel, then a publish step fed the merged upload outputs plus the text,
 * then a final clear. All steps sit under one unique work name, and that name is returned so
 * callers can watch or cancel the chain.
 */
package app.weibo.post

import android.content.Context
import androidx.work.ArrayCreatingInputMerger
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.pelvotor.module.weibo.utils.post.workers.ClearUploadTmpWorker
import com.pelvotor.module.weibo.utils.post.workers.PublishWeiboWorker
import com.pelvotor.module.weibo.utils.post.workers.UploadImageWorker

object WeiboPostScheduler {

    /**
     * 创建完整的微博发布任务链：
     * Clear -> Upload（并行） -> Publish -> Clear
     *
     * @param content 发布微博正文
     * @param imagePaths 图片文件路径列表
     * @return 唯一任务名称
     */
    fun enqueuePost(
        context: Context,
        content: String,
        imagePaths: List<String>
    ): String {
        // Passing the application context means no short-lived context such as an activity is
        // handed to WorkManager.
        val workManager = WorkManager.getInstance(context.applicationContext)

        // Network is required for uploads and publishing; the clear steps have no constraints.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // ───── 单张图片上传请求 ─────
        val uploadRequests =
            imagePaths.mapIndexed { index, path ->
                val inputData =
                    Data.Builder()
                        .putString(
                            "key_input_image_path",
                            path
                        )
                        .putInt(
                            "key_input_index",
                            index
                        )
                        .build()
                // Each upload carries its file path and its position in imagePaths.
                OneTimeWorkRequest.Builder(
                    UploadImageWorker::class.java
                )
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
            }

        // ───── 发布微博请求 ─────
        val postInputData =
            Data.Builder()
                .putString(
                    "key_input_content",
                    content
                )
                .build()

        // ArrayCreatingInputMerger turns each key into an array, so outputs that several upload
        // workers write under one key arrive together, and this request's own content also arrives
        // as a one-element array.
        val publishRequest = OneTimeWorkRequest.Builder(PublishWeiboWorker::class.java)
            .setConstraints(constraints)
            .setInputMerger(ArrayCreatingInputMerger::class.java) // 自动合并多张图片的返回值
            .setInputData(postInputData)
            .build()
        // ───── 清除临时文件请求 ─────
        val clearRequest = OneTimeWorkRequestBuilder<ClearUploadTmpWorker>()
            .build()

        // ───── 构建完整链式任务 ─────
        workManager.beginUniqueWork(
            "unique_weibo_post_chain",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            clearRequest
        )
            .then(uploadRequests)
            .then(publishRequest)
            .then(OneTimeWorkRequestBuilder<ClearUploadTmpWorker>().build())
            .enqueue()
        // With APPEND_OR_REPLACE, a call made while a chain of this name is unfinished runs after it,
        // and the same name is returned.
        return "unique_weibo_post_chain"
    }

}
