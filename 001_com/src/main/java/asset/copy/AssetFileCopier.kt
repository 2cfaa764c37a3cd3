/*
 * Copies one asset into a file. It opens the asset, creates any missing parent directories and the
 * file, then streams the bytes through a 256-byte buffer into a buffered output. The callback runs
 * only after a complete copy and flush. Any exception is printed and swallowed, and both streams
 * are closed in finally whatever happened.
 */
package asset.copy

import android.content.Context
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object AssetFileCopier {
    
    /**
     * 将asset目录中的文件复制到目标文件。
     * assetName 原始名称
     * destFile 目标文件
     * callback: 成功后回调
     */
    fun copyAssetToFile(
        context: Context, assetName: String?,
        destFile: File, callback: (() -> Unit)?
    ) {
        // A null or empty name returns at once without calling back.
        if (assetName.isNullOrEmpty()) return
        val startTime = System.currentTimeMillis()
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        try {
            inputStream = context.assets.open(assetName)
            val parentFile = File(destFile.parent)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            // FileOutputStream truncates an existing file, so any old content is replaced.
            outputStream = BufferedOutputStream(FileOutputStream(destFile))
            val buffer: ByteArray = ByteArray(256)
            var len = 0
            while (inputStream.read(buffer).also { len = it } > 0) {
                outputStream.write(buffer, 0, len)
            }
            outputStream.flush()
            callback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
