/*
 * Fills a SIMAConfig for the statistics SDK when configure is called through
 * EventReporter.ConfigCallback. It sets fixed identity values and channel and device data. It also
 * sets a per-level log configuration parsed from the embedded JSON string and constant limits
 * built into a SimaConfigBean. Device details are gathered into extraParams and serialized as one
 * JSON object for setExt, and the SDK's error callbacks are forwarded to ApmLog.
 */
package app.report;

import android.text.TextUtils;

import app.config.AppConstants;
import app.config3.AppConfig;
import app.device.DeviceInfo;
import app.device.JsonUtils;
import deviceid.DeviceIdProvider;
import app.logfacade.ReportSink;
import app.session.ConfigProvider;
import app.stats.ApmLog;

import com.google.gson.Gson;
import com.pelvotor.lib.base.sima.bean.SimaConfigBean;
import com.sina.simasdk.bean.LogConfig;
import com.sina.simasdk.bean.SIMAConfig;

import app.core.EventReporter;

import upload.SimaLogSwitch;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 统计SDK
public class SimaConfigurator implements EventReporter.ConfigCallback {
    /**
     * This map is shared across configure calls: entries are overwritten by key on each
     * buildExtJson and never removed. A ConcurrentHashMap cannot hold null values, which is why
     * putExtra turns null or empty values into an empty string.
     */
    private ConcurrentHashMap<String, String> extraParams = new ConcurrentHashMap<>();


    /*SDK 统计各项日志配置*/
    String logConfigJson = "{" +
            "\"instantError\":{\"deleteStep\":\"0.1\"," +
            "\"expireTime\":172800000," +
            "\"maxNum\":10000," +
            "\"rate\":0.8," +
            "\"retry\":5," +
            "\"sendIntervalTimeLong\":1000," +
            "\"switchOn\":1," +
            "\"uploadStepNum\":20," +
            "\"uploadStepTimeLong\":5}," +
            "\"instantNormal\":{" +
            "\"deleteStep\":\"0.1\"," +
            "\"expireTime\":172800000," +
            "\"maxNum\":1000," +
            "\"rate\":0.8," +
            "\"retry\":5," +
            "\"sendIntervalTimeLong\":1000," +
            "\"switchOn\":0," +
            "\"uploadStepNum\":20," +
            "\"uploadStepTimeLong\":5}," +
            "\"nonInstantError\":{" +
            "\"deleteStep\":\"0.1\"," +
            "\"expireTime\":172800000," +
            "\"maxNum\":10000," +
            "\"rate\":0.1," +
            "\"retry\":5," +
            "\"sendIntervalTimeLong\":1000," +
            "\"switchOn\":1," +
            "\"uploadStepNum\":20," +
            "\"uploadStepTimeLong\":5}," +
            "\"nonInstantNormal\":{" +
            "\"deleteStep\":\"0.1\"," +
            "\"expireTime\":172800000," +
            "\"maxNum\":1000," +
            "\"rate\":0.8," +
            "\"retry\":5," +
            "\"sendIntervalTimeLong\":1000," +
            "\"switchOn\":0," +
            "\"uploadStepNum\":20," +
            "\"uploadStepTimeLong\":5}}";

    private void putExtra(String key, String value) {
        // Null or empty keys are dropped silently.
        if (TextUtils.isEmpty(key)) return;
        if (TextUtils.isEmpty(value)) value = "";
        extraParams.put(key, value);
    }

    private String buildExtJson() {

        putExtra("oldChwm", app.channel.AppConfig.getInstance().getOldChwm());
        putExtra("ua", app.useragent.AppInfoUtils.buildUserAgent(app.store.AppConfig.APP_NAME, app.store.AppConfig.versionCode));

        String[] imsis = DeviceInfo.getImsis();
        // Both slots are added only when exactly two entries come back. Null or any other count
        // adds neither, and isInfo values from an earlier call stay in the map.
        if (imsis != null && imsis.length == 2) {
            putExtra("isInfo1", imsis[0]);
            putExtra("isInfo2", imsis[1]);
        }


        putExtra("ldid", app.fragment.DeviceInfo.getDid());
        putExtra("build", app.channel.AppConfig.getInstance().getBuild());
        putExtra("ssoVer", "3");

        String sandUuid = app.fragment.DeviceInfo.getEncryptedImeiFallback();
        if (TextUtils.isEmpty(sandUuid)) {
            sandUuid = "";
        }
        putExtra("sand", sandUuid);

        // Serializes the whole map, including keys left from earlier calls, into a flat JSON
        // object of string pairs.
        return new Gson().toJson(extraParams, ConcurrentHashMap.class);
    }

    private SimaConfigBean buildConfigBean() {
        SimaConfigBean bean = new SimaConfigBean();
        // The four sections of logConfigJson differ only in maxNum, rate and switchOn. Both error
        // sections have switchOn 1 and maxNum 10000, the normal ones 0 and 1000, and only
        // nonInstantError uses rate 0.1.
        bean.logConfig = JsonUtils.fromJson(logConfigJson, LogConfig.class);

        // These literals are never empty, so every branch runs: the filter list becomes the single
        // entry 413, maxData 524288, zipRate 1 and errorTableDelayTime 2000.
        if (!TextUtils.isEmpty("413")) {
            String[] ls = "413".split(",");
            bean.filterCodeList = Arrays.asList(ls);
        }

        if (!TextUtils.isEmpty("524288")) {
            bean.maxData = "524288";
        }

        if (!TextUtils.isEmpty("1")) {
            bean.zipRate = "1";
        }

        if (!TextUtils.isEmpty("2000")) {
            try {
                long t = Long.parseLong("2000");
                bean.errorTableDelayTime = t;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bean;
    }

    @Override
    public void configure(SIMAConfig config) {

        SimaLogSwitch.setEnabled(true);

        // The session id gets its own try so that a failure there does not stop the rest of the
        // config from being filled.
        try {
            config.setSeId(ConfigProvider.getSessionId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole builder chain shares one try, so an exception in any call leaves the later
        // setters unapplied and is only printed.
        try {
            SimaConfigBean bean = buildConfigBean();
            // Besides the one-off setSeId above, the chain also passes
            // ConfigProvider::getSessionId as a session id provider.
            config.setUid("")
                    .setPk("150100")
                    .setUk("A")
                    .setChwm(app.channel.AppConfig.getInstance().getChwm())
                    .setDeviceid(DeviceIdProvider.getInstance().getDeviceId())
                    .setFrom(AppConstants.channelId)
                    .setErrorTableDelayTime(bean.errorTableDelayTime)
                    .setMaxdata(bean.maxData)
                    .setZipRate(bean.zipRate)
                    .isUseBigLogConfig(true)
                    .isUsePriorityConfig(true)
                    .setPriorityLogCount(20)
                    .setDebug(AppConfig.getInstance().isDebug())
                    .setExt(buildExtJson())
                    .setAsync(1 == bean.asyncSwitch)

                    .setErrorLogCallback(new ReportSink() {
                        @Override
                        public void reportStringParams(String eventId, Map<String, String> map) {
                            // String-valued error reports go to ApmLog.sendErrorLog together with
                            // their event id.
                            ApmLog.sendErrorLog(eventId, map);
                        }

                        @Override
                        public void reportObjectParams(String eventId, Map<String, Object> map) {
                            // Object-valued reports are sent as a delete log with fixed labels,
                            // the current time and 0. eventId is not passed on.
                            ApmLog.sendDeleteLog("sima", "log",System.currentTimeMillis(), 0, map);
                        }
                    })
                    .setFilterCodeList(bean.filterCodeList)
                    .setLogConfig(bean.logConfig)
                    .setSessionIdProvider(ConfigProvider::getSessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
