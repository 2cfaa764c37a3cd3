/*
 * Clears all temporary upload files through UploadTempManager as a WorkManager job. It reports
 * success even when clearing throws, so WorkManager never retries it and any work chained after it
 * still runs.
 */
package com.pelvotor.module.weibo.utils.post.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import media.upload.UploadTempManager

/**
 * 清理上传临时目录的 Worker。
 */
class ClearUploadTmpWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            UploadTempManager.getInstance().clearAll()
            Result.success()
        } catch (e: Throwable) {
            // 清理失败不影响任务结果
            Result.success()
        }
    }
}
