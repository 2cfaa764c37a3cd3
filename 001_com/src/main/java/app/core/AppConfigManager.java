package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.sina.simasdk.bean.LogConfig;
import com.sina.simasdk.bean.SIMAConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import app.device.DeviceInfo;
import app.logfacade.EndpointResolver;
import app.logfacade.ReportSink;
import app.network.Keyed;
import app.network.NetAndFileUtils;
import logfacade.UrlParamsProvider;

/**
 * Settings of the analytics SDK: identity and upload values read by the events, the log tables,
 * the uploaders and the upload task. Filled from the context (init) and from the SIMAConfig the
 * app's configure callback fills (apply). The one instance is a {@link config.AppConfigManager},
 * so the same object answers under each name of this class.
 */
public class AppConfigManager {

    /** Receives the upload task's request reports; none unless one is set. */
    public interface RequestMonitor {
        void report(String action, Map<String, Object> params);

        void reportError(String action, Map<String, Object> params);
    }

    /** The app's error-report sink under the names the SDK parts call. */
    public static class Reporter {
        private final ReportSink sink;

        Reporter(ReportSink sink) {
            this.sink = sink;
        }

        public void report(String actionId, Map<String, String> params) {
            sink.reportStringParams(actionId, params);
        }

        public void reportCode(String actionId, Map<String, Object> params) {
            sink.reportObjectParams(actionId, params);
        }
    }

    private static class Holder {
        private static final config.AppConfigManager INSTANCE = new config.AppConfigManager();
    }

    public static AppConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    /** ext2 of a new row; rows of one batch share it. */
    public String defaultExt = "";
    public boolean batchEnabled = true;
    public int maxBatchSize = 100;
    public boolean extraParamsEnabled = true;
    public String suid = "";
    public Keyed net;
    public String slbs = "";
    public String tmpAppKey;
    public String oaid = "";
    public boolean wifiDetailEnabled;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public boolean plainUpload;
    public String appId = "";
    public String appVersion = "";
    public String deviceId = "";
    public String did = "";
    public String unId = "";
    public String customUploadUrl;
    public boolean httpsConfigured;
    public boolean useHttps;
    public String uploadHost;
    public String productKey = "";
    public String userKey = "";
    public String screenResolution = "";
    public String packageName = "";
    public String carrier = "";
    public String chwm = "";
    public String from = "";
    public String appKey = "";
    public JSONObject extParams = new JSONObject();

    private Context context;
    private SIMAConfig config = new SIMAConfig();
    private final AtomicLong seq = new AtomicLong();
    private Map<String, Object> customParams;
    private EndpointResolver endpointResolver;
    private UrlParamsProvider urlParamsProvider;
    private RequestMonitor requestMonitor;

    protected AppConfigManager() {
    }

    /** Reads the package and the screen. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageName = this.context.getPackageName();
        try {
            PackageInfo info = this.context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        defaultExt = appVersion;
        screenResolution = DeviceInfo.getScreenResolution();
        carrier = DeviceInfo.getCarrierName();
    }

    /** Takes the values the app's configure callback set. */
    public void apply(SIMAConfig config) {
        this.config = config;
        productKey = nonNull(config.getPk());
        userKey = nonNull(config.getUk());
        suid = nonNull(config.getUid());
        chwm = nonNull(config.getChwm());
        deviceId = nonNull(config.getDeviceid());
        did = deviceId;
        from = nonNull(config.getFrom());
        net = config::getSeId;
        try {
            extParams = TextUtils.isEmpty(config.getExt()) ? new JSONObject() : new JSONObject(config.getExt());
        } catch (Exception e) {
            extParams = new JSONObject();
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public Context getContext() {
        return context;
    }

    public SIMAConfig getConfig() {
        return config;
    }

    public boolean isDebug() {
        return config.isDebug();
    }

    public LogConfig getLogConfig() {
        return config.getLogConfig();
    }

    /** Null when the app set no error-log callback. */
    public Reporter getReporter() {
        ReportSink sink = config.getErrorLogCallback();
        return sink == null ? null : new Reporter(sink);
    }

    /** HTTP result codes after which a failed batch is dropped instead of retried. */
    public List<String> getDiscardCodes() {
        List<String> codes = config.getFilterCodeList();
        return codes == null ? new ArrayList<>() : codes;
    }

    public EndpointResolver getEndpointResolver() {
        return endpointResolver;
    }

    public UrlParamsProvider getUrlParamsProvider() {
        return urlParamsProvider;
    }

    public RequestMonitor getRequestMonitor() {
        return requestMonitor;
    }

    /** Number of the next event of this process, from 1. */
    public long getSeq() {
        return seq.incrementAndGet();
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public String getSnet() {
        return NetAndFileUtils.getNetType();
    }
}
