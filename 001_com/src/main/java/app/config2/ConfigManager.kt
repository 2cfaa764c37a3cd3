/*
 * Supplies the app's car configuration through one LiveData, preferring the server copy and
 * falling back to a bundled JSON asset. requestConfig checks connectivity first. Offline, it reads
 * the asset at once; otherwise it sends a CarConfigRequest whose callback goes to
 * handleConfigResponse. Each failure branch there (bad HTTP status, no result, wrong result type,
 * any thrown exception) ends in loadConfigFromLocal. A server result with some of its five checked
 * fields null has each missing one filled from the asset. Every outcome reaches observers through
 * postValue, so any thread may trigger it.
 */
package app.config2

import androidx.lifecycle.MutableLiveData
import api.car.CarConfigRequest
import api.request.ApiBase
import api.request.ApiManager
import app.base.AppBaseLibModule
import app.device.JsonUtils
import app.log.PageType
import app.logcore.debug
import app.logcore.errorThrowable
import app.logcore.warn
import app.util2.NetworkUtils
import com.pelvotor.lib.base.bean.Config
import com.pelvotor.lib.base.bean.ConfigData
import java.io.InputStreamReader

object ConfigManager {

    /**
     * Observers get null when the asset cannot be read or parsed. Because postValue is used, only
     * the latest value posted before the main thread dispatches is delivered.
     */
    @JvmStatic
    val configData = MutableLiveData<ConfigData>()

    @JvmStatic
    @Synchronized
    fun loadLocalConfig(): ConfigData? {
        try {
            val sb = StringBuilder()
            AppBaseLibModule.getApplication().assets.open("api_car_conf.json")
                .let {
                    // readLines drops the line breaks, so the lines are joined with nothing
                    // between them before parsing.
                    for (s in InputStreamReader(it, Charsets.UTF_8).readLines()) {
                        sb.append(s)
                    }
                }
            val jsonData = sb.toString()
            return JsonUtils.fromJson(jsonData, ConfigData::class.java)
        } catch (e: Exception) {
            errorThrowable(PageType.CONFIG, e, "load local config exception: ${e.message}")
            // Any read or parse error gives null instead of an exception, and callers must handle
            // that.
            return null
        }
    }

    @Synchronized
    private fun loadConfigFromLocal() {
        debug(PageType.CONFIG, "load data from local")
        val configData = loadLocalConfig()
        this.configData.postValue(configData)
    }

    @JvmStatic
    fun requestConfig() {
        if (!NetworkUtils.isNetworkAvailable(AppBaseLibModule.getApplication())) {
            debug(PageType.CONFIG, "request config data network unavailable")
            loadConfigFromLocal()
            return
        }
        val request = CarConfigRequest()
        ApiManager.getInstance().executeWithListener(request) { response ->
            handleConfigResponse(response)
        }
    }


    private fun handleConfigResponse(response: ApiBase) {
        try {
            if (!response.isHttpOk) {
                warn(PageType.CONFIG, "api status not ok, http_code: ${response.errorCode}")
                loadConfigFromLocal()
                return
            }
            if (!response.hasValidResult()) {
                warn(PageType.CONFIG, "api no data")
                loadConfigFromLocal()
                return
            }
            val result = response.result
            when (result) {
                is Config -> {
                    val data = result.data
                    // Example: a response with news null and the other four fields set keeps its
                    // own values and takes only news from the asset. If the asset also fails to
                    // load, news stays null.
                    if (data.wmUid == null || data.news == null || data.audioNews == null || data.video == null || data.weibo == null) {
                        // 配置数据不完整，使用本地配置数据补全缺失项
                        debug(PageType.CONFIG, "api not full, data raw: ${JsonUtils.toJson(data)}")
                        val localData = ConfigManager.loadLocalConfig()
                        if (data.wmUid == null) {
                            data.wmUid = localData?.wmUid
                            warn(PageType.CONFIG, "wmUid use local data")
                        }
                        if (data.news == null) {
                            data.news = localData?.news
                            warn(PageType.CONFIG, "news use local data")
                        }
                        if (data.video == null) {
                            data.video = localData?.video
                            warn(PageType.CONFIG, "video use local data")
                        }
                        if (data.audioNews == null) {
                            data.audioNews = localData?.audioNews
                            warn(PageType.CONFIG, "audioNews use local data")
                        }
                        if (data.weibo == null) {
                            data.weibo = localData?.weibo
                            warn(PageType.CONFIG, "weibo use local data")
                        }
                        ConfigManager.configData.postValue(data)
                        debug(PageType.CONFIG, "api not full, data result: ${JsonUtils.toJson(data)}")
                    } else {
                        ConfigManager.configData.postValue(data)
                        debug(PageType.CONFIG, "api success data: ${JsonUtils.toJson(data)}")
                    }
                }

                else -> {
                    warn(PageType.CONFIG, "api data type error ${response.result}")
                    loadConfigFromLocal()
                }
            }
        } catch (e: Exception) {
            errorThrowable(PageType.CONFIG, e, "api handle data throw exception: ${e.message}")
            loadConfigFromLocal()
        }
    }

}
