/*
 * Keeps upload temp files in one cache subdirectory, each named with a fixed prefix, and limits
 * their number and total size. init must run first to set the directory; before that,
 * createTempFile returns null and listing finds nothing. Each createTempFile call triggers a trim
 * that deletes the oldest files by modification time.
 */
package media.upload

import android.content.Context
import app.log.PageType
import app.logcore.Logger
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class UploadTempManager private constructor() {
    private val trimming = AtomicBoolean(false)
    private var tempDir: File? = null

    private fun trimIfIdle() {
        // A caller that finds a trim already running skips it instead of waiting.
        if (trimming.compareAndSet(false, true)) {
            try {
                trimTo()
            } finally {
                trimming.set(false)
            }
        }
    }

    fun clearAll() {
        listTempFiles().forEach {
            runCatching {
                it.delete()
            }
        }
    }

    fun createTempFile(suffix: String): File? {
        val dir = tempDir ?: return null
        // A failure to create the file is logged and gives null, but the trim still runs.
        val tempFile = runCatching {
            File.createTempFile("upload_tmp_", withDotSuffix(suffix), dir)
        }.onFailure {
            Logger.warn(PageType.WEIBO_FORWARD, "UploadTempManager.createTempFile error: ${it.message}")
        }.getOrNull()
        trimIfIdle()
        return tempFile
    }

    /**
     * Works oldest first: the file count is cut to maxFiles, then bytes are cut to maxBytes. With
     * 120 files and 150 MB in total, the 20 oldest go, then more of the oldest until the total is
     * at most 100 MB.
     */
    fun trimTo(
        maxBytes: Long = 100L * 1024L * 1024L,
        maxFiles: Int = 100
    ) {
        runCatching {
            val files = listTempFiles().sortedBy { it.lastModified() }.toMutableList()
            var totalBytes = files.sumOf { it.length() }

            while (files.size > maxFiles) {
                val removed = files.removeAt(0)
                totalBytes -= removed.length()
                removed.delete()
            }

            while (totalBytes > maxBytes && files.isNotEmpty()) {
                val removed = files.removeAt(0)
                totalBytes -= removed.length()
                removed.delete()
            }
        }.onFailure {
            Logger.warn(PageType.WEIBO_FORWARD, "UploadTempManager.trim error: ${it.message}")
        }
    }

    fun listTempFiles(): List<File> {
        // Only plain files with the prefix are returned, so clearAll and trimTo touch nothing else
        // in the directory.
        return tempDir?.listFiles { file ->
            file.isFile && file.name.startsWith("upload_tmp_")
        }?.toList().orEmpty()
    }

    /**
     * "jpg" becomes ".jpg", while ".jpg" stays as it is.
     */
    private fun withDotSuffix(suffix: String): String {
        if (suffix.contains('.')) return suffix
        return ".$suffix"
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadTempManager() }
        private var appContext: android.content.Context? = null

        fun getInstance(): UploadTempManager {
            return instance
        }

        @JvmStatic
        fun init(context: android.content.Context) {
            // Keeps the application context rather than the one passed in, and creates
            // cacheDir/upload_tmp when it is absent.
            val appCtx = context.applicationContext
            appContext = appCtx
            val dir = File(appCtx.cacheDir, "upload_tmp")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            instance.tempDir = dir
        }
    }
}
