/*
 * Turns an image path (web URL, content URI, file URI or plain file path) into a compressed temp
 * file. materializeToFile picks an extension, loadBitmap opens and decodes the source through
 * openStream, compressBitmapToBytes produces the bytes, and writeBytesToTempFile stores them. A
 * failure at any step comes back to the caller as null rather than as a thrown exception.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.net.toUri
import app.log.PageType
import app.logcore.Logger
import media.upload.compressBitmapToBytes
import media.upload.UploadTempManager
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

/**
 * 将图片地址物化为本地已压缩的临时 File 对象。
 *
 * 该单例负责：
 *  - 根据图片地址加载 Bitmap；
 *  - 调用 [ImageCompressor] 完成压缩；
 *  - 将压缩结果写入临时文件，并返回 File。
 */
object ImageFileMaterializer {

    /**
     * Takes everything from the first dot, so "photo.png" gives ".png" (length 4, kept), while
     * "a.tar.gz" gives ".tar.gz" (length 7) and falls back to ".jpg". A leading dot, a trailing
     * dot or no dot also gives ".jpg".
     */
    private fun extractExtension(path: String): String {
        val suffixIndex = path.indexOf('.')
        return if (suffixIndex > 0 && suffixIndex < path.length - 1) {
            val candidate = path.substring(suffixIndex)
            if (candidate.length in 2..6) candidate else ".jpg"
        } else {
            ".jpg"
        }
    }

    /**
     * Picks the source by scheme prefix and returns null for a file URI without a path or a plain
     * path that does not exist. Network and resolver errors are thrown here and caught in
     * loadBitmap.
     */
    private fun openStream(context: Context, path: String): InputStream? {
        return when {
            path.startsWith("http://") || path.startsWith("https://") -> {
                URL(path).openConnection().inputStream
            }

            path.startsWith("content://") -> {
                val uri = path.toUri()
                context.contentResolver.openInputStream(uri)
            }

            path.startsWith("file://") -> {
                val uri = path.toUri()
                val filePath = uri.path ?: return null
                FileInputStream(File(filePath))
            }

            else -> {
                val localFile = File(path)
                if (!localFile.exists()) return null
                FileInputStream(localFile)
            }
        }
    }

    /**
     * Two separate runCatching blocks let the log tell opening failures from decoding failures.
     * use closes the buffered wrapper and, through it, the underlying stream. Undecodable data
     * makes decodeStream return null, which passes through without a log.
     */
    private fun loadBitmap(context: Context, path: String): Bitmap? {
        val stream = runCatching { openStream(context, path) }
            .onFailure { e ->
                Logger.warn(
                    PageType.WEIBO_FORWARD,
                    "path to inputStream failed: path $path, error: ${e.message}"
                )
            }
            .getOrNull() ?: return null

        return runCatching {
            BufferedInputStream(stream).use { b -> BitmapFactory.decodeStream(b) }
        }
            .onFailure { e ->
                Logger.warn(
                    PageType.WEIBO_FORWARD,
                    "inputStream to bitmap failed: path $path, error: ${e.message}"
                )
            }
            .getOrNull()
    }

    /**
     * A null context returns null at once. Inside runCatching, return@runCatching null stops at
     * the first failed step, and an exception thrown by any step also ends as null.
     */
    fun materializeToFile(context: Context?, path: String): File? {
        if (context == null) return null
        return runCatching {
            val extension = extractExtension(path)
            val bitmap = loadBitmap(context, path)
            if (bitmap == null) {
                Logger.warn(
                    PageType.WEIBO_FORWARD,
                    "Step1 fail: materializeToBitmap returned null. path=$path"
                )
                return@runCatching null
            }
            val bytes = compressBitmapToBytes(bitmap)
            if (bytes == null) {
                Logger.warn(
                    PageType.WEIBO_FORWARD,
                    "Step2 fail: compressBitmapToBytes returned null. path=$path"
                )
                return@runCatching null
            }
            val outFile = writeBytesToTempFile(bytes, extension)
            // A failed write is logged, but outFile, which is null here, is still what gets
            // returned.
            if (outFile == null) {
                Logger.warn(
                    PageType.WEIBO_FORWARD,
                    "Step3 fail: writeBytesToTempFile returned null. path=$path"
                )
            }
            outFile
        }.getOrNull()
    }

    /**
     * The extension arrives as fileName and goes unchanged to createTempFile. A null from that
     * call ends the block with null and no log, while a write exception is logged. use closes the
     * stream even if write throws.
     */
    private fun writeBytesToTempFile(bytes: ByteArray, fileName: String): File? {
        return runCatching {
            val tempFile = UploadTempManager.getInstance().createTempFile(fileName) ?: return@runCatching null
            tempFile.outputStream().use { fos -> fos.write(bytes) }
            tempFile
        }.onFailure { e ->
            Logger.warn(PageType.WEIBO_FORWARD, "writeBytesToTempFile error: ${e.message}")
        }.getOrNull()
    }
}
