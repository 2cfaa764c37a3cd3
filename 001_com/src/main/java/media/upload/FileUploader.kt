/*
 * Uploads one existing file with caller-supplied string params as a multipart POST to a fixed
 * endpoint, either asynchronously through UploadCallback or blocking through uploadSync. Both
 * paths call buildRequest, which returns null for a null or missing file so that nothing is sent,
 * and then run the request on one lazily obtained OkHttpClient. Each request also gets a device
 * id, a fresh request id, a GAuth signature and a User-Agent header.
 */
package media.upload

import app.log.PageType
import app.logcore.Logger
import app.store.AppConfig
import app.useragent.AppInfoUtils
import deviceid.DeviceIdProvider
import java.io.File
import java.io.IOException
import java.util.UUID
import network.NetworkHolder
import network.NetworkManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import token.GAuthSigner as SignGenerator

object FileUploader {

    // Reuses the shared client kept in the network manager's private field, else builds a new one.
    private val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The lookup runs once, under the lazy lock. A reflection error is logged and falls back
        // to a default client. A field value that is not an OkHttpClient falls back the same way,
        // but without logging.
        runCatching {
            val declaredField = NetworkManager::class.java.getDeclaredField("b")
            // The field's accessibility flag is saved here and restored after the read.
            val accessible = declaredField.isAccessible
            declaredField.isAccessible = true
            val value = declaredField.get(NetworkHolder.getInstance().getManager())
            declaredField.isAccessible = accessible
            value as? OkHttpClient
        }.onFailure {
            Logger.errorThrowable(PageType.BASE, it, it.message)
        }.getOrNull() ?: OkHttpClient.Builder().build()
    }

    /**
     * Returns without calling either callback when the file is null or missing. Otherwise the
     * callbacks run on OkHttp's dispatcher threads, not on the caller's thread.
     */
    fun upload(file: File?, params: Map<String, String>?, callback: UploadCallback?) {
      val build=  buildRequest(file,params)
        if (build == null) return
        client.newCall(build)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.error( PageType.WEIBO_FORWARD, "FileUploader.onFailure:$e")
                    if (callback != null) {
                        callback.onUploadFailed()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // The whole body is read into a string on the dispatcher thread before the
                    // callback sees it.
                    val responseData = response.body?.string()
                    Logger.debug(
                        PageType.WEIBO_FORWARD, "FileUploader.onResponse:$responseData"
                    )
                    if (callback != null) {
                        callback.onUploadSucceeded(responseData)
                    }
                }
            })
    }

    /**
     * Blocks the calling thread until the body is read. Returns the body text, or null for a
     * missing file, a non-2xx status or any thrown error, which is logged.
     */
    fun uploadSync(file: File?, params: Map<String, String>?): String? {
        val build = buildRequest(file, params) ?: return null
        return try {
            // use closes the response on every path, including the return null below, which exits
            // uploadSync itself because use is inline.
            client.newCall(build).execute().use { response ->
                if (!response.isSuccessful) {
                    Logger.error(
                        PageType.WEIBO_FORWARD,
                        "FileUploader.onFailure(sync): http ${response.code}"
                    )
                    return null
                }
                val data = response.body?.string()
                Logger.debug(PageType.WEIBO_FORWARD, "FileUploader.onResponse(sync):$data")
                data
            }
        } catch (e: Throwable) {
            Logger.error(PageType.WEIBO_FORWARD, "FileUploader.onFailure(sync):$e")
            null
        }
    }

    private fun addRequestHeader(builder: Request.Builder, key: String, value: String) {
        builder.header(key, value)
    }

    private fun addFormField(builder: MultipartBody.Builder, key: String, value: String) {
        builder.addFormDataPart(key, value)
    }

    interface UploadCallback {
        fun onUploadFailed()
        fun onUploadSucceeded(responseData: String?)
    }

    /**
     * Exceptions from the id provider or the signer called here propagate, and only uploadSync
     * catches them.
     */
    private fun buildRequest(file: File?, params: Map<String, String>?): Request? {
        if (file == null || !file.exists()) return null
        // A null params map becomes empty, so both loops add nothing.
        val safeParams = params ?: HashMap()

        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)

        val bodyBuilder: MultipartBody.Builder = MultipartBody.Builder()
        for ((key, value) in safeParams) {
            addFormField(bodyBuilder, key, value)
        }
        bodyBuilder.setType(MultipartBody.FORM)
        bodyBuilder.addFormDataPart("file", file.name, requestBody)
        val body: RequestBody = bodyBuilder.build()

        val requestBuilder: Request.Builder = Request.Builder()
        // Each param is sent again as a header. The fixed headers below use header(), which
        // replaces earlier values, so they override a param with the same name.
        for ((key, value) in safeParams) {
            addRequestHeader(requestBuilder, key, value)
        }
        val deviceId: String = DeviceIdProvider.get().deviceId
        requestBuilder.header("DeviceId", deviceId)
        // A new random UUID with its dashes removed gives a 32-character request id that differs
        // on every call.
        requestBuilder.header(
            "SN-REQID", UUID.randomUUID()
                .toString().replace("-".toRegex(), "")
        )
        requestBuilder.header("Content-Type", "multipart/form-data;boundary=$boundary")
        // The signer gets the app key string, the current time in whole seconds (12345678 ms
        // becomes 12345) and a second fresh dash-free UUID.
        requestBuilder.header(
            "GAuth",
            SignGenerator.sign(
                "newsapp",
                (System.currentTimeMillis() / 1000), UUID.randomUUID()
                    .toString().replace("-".toRegex(), "")
            )
        )
        requestBuilder.header(
            "User-Agent",
            AppInfoUtils.buildUserAgent(AppConfig.APP_NAME, AppConfig.versionCode)
        )
        requestBuilder.url("https://frontend.weibo.com/car/upload_pic")
        requestBuilder.post(body)
        requestBuilder.tag(file.name)
        return requestBuilder.build()
    }

    /**
     * Created once when the object initializes, so every request in the process uses the same
     * value.
     */
    private val boundary = UUID.randomUUID().toString()
}
