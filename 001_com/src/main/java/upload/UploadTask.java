/*
 * Builds an analytics upload payload and sends it on a background thread, through a configured
 * endpoint resolver, an HTTP POST, or both. doInBackground reads the shared AppConfigManager and
 * wraps the event array from params[1] with product, device and ext fields. It then serializes the
 * payload and gzips and base64-encodes it unless plain upload is set. The resolver's upload mode
 * picks the route: mode 1 uses the resolver alone, mode 0 only posts, mode 2 posts and also calls
 * the resolver unless params[2] is "true", and other values do neither. postData records success
 * and the status code in instance fields, which then reach the callback and any request monitor.
 */
package upload;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import account.UserAccount;
import config.AppConfigManager;
import crypto.Md5Utils;
import log.Logger;
import app.logfacade.EndpointResolver;
import logfacade.UrlParamsProvider;
import app.network.LogErrorReporter;
import app.network.NetAndFileUtils;
import security.HostnameVerifierProvider;
import task.BackgroundTask;
import engine.HttpDispatcher;
import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadTask extends BackgroundTask<String, Integer, String> {
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Names are numbered from 1 in creation order across the whole process. Daemons, so
            // a pending upload never keeps the process alive on its own.
            Thread thread = new Thread(runnable, "sima_upload_asyncTask #" + counter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    };
    /**
     * 上传线程池。
     */
    public final static Executor executor;
    //上传成功与否
    private volatile boolean uploadSuccess;
    //当前上传返回状态码
    private int responseCode;
    /**
     * Also passed to the resolver; doInBackground itself calls it once at the end, except in mode
     * 1.
     */
    private UploadCallback callback;

    static {
        // Sizing example: 8 cores give core = max(2, min(7, 4)) = 4 and max = 17; 1 core gives
        // core = 2 and max = 3. Extra threads beyond the core size start only once the 128-slot
        // queue is full, and past that the default policy rejects the task with an exception.
        int cpuCore = Runtime.getRuntime().availableProcessors();
        int corePoolSize = Math.max(2, Math.min(cpuCore - 1, 4));
        int maxPoolSize = cpuCore * 2 + 1;
        LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<>(128);
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                30,
                TimeUnit.SECONDS,
                poolWorkQueue,
                threadFactory);
        // Core threads also end after 30 idle seconds, so the pool keeps no threads between bursts
        // of uploads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    /**
     * The request key is the MD5 of "aphone", appId, appVersion, deviceId and the raw event JSON,
     * joined with no separators; a null config field appends "null".
     */
    private String buildRequestKey(String originalEventData) {
        final AppConfigManager configs = AppConfigManager.getInstance();
        final StringBuilder requestKey = new StringBuilder();
        requestKey.append("aphone");
        requestKey.append(configs.appId);
        requestKey.append(configs.appVersion);
        requestKey.append(configs.deviceId);
        requestKey.append(originalEventData);
        return computeMd5(requestKey);
    }

    /**
     * A custom URL is used as given. Otherwise the scheme is https only when httpsConfigured and
     * useHttps are both set, a fixed default host stands in for an empty uploadHost, and the path
     * is /mrt.gif.
     */
    private String buildUploadUrl() {
        final StringBuilder uploadUrl = new StringBuilder();
        final AppConfigManager configs = AppConfigManager.getInstance();
        final String customUploadUrl = configs.customUploadUrl;
        if (!TextUtils.isEmpty(customUploadUrl)) {
            uploadUrl.append(customUploadUrl);
        } else {
            final boolean https = configs.httpsConfigured ? configs.useHttps : false;
            final String uploadHost = configs.uploadHost;
            uploadUrl.append(https ? "https://" : "http://");
            uploadUrl.append(TextUtils.isEmpty(uploadHost) ? "beacon.analytics.example" : uploadHost);
            uploadUrl.append("/mrt.gif");
        }
        final UrlParamsProvider urlParamsProvider = AppConfigManager.getInstance().getUrlParamsProvider();
        final String urlParams = urlParamsProvider == null ? null : urlParamsProvider.getUrlParams();
        if (!TextUtils.isEmpty(urlParams)) {
            // The extra params are joined with "&" when a query already exists, so "h/mrt.gif?a=1"
            // plus "b=2" gives "h/mrt.gif?a=1&b=2"; otherwise they are joined with "?".
            int index = uploadUrl.indexOf("?");
            if (index > -1) {
                uploadUrl.append("&");
                uploadUrl.append(urlParams);
            } else {
                uploadUrl.append("?");
                uploadUrl.append(urlParams);
            }
        }
        // The app's host setting moves the upload, like every other request, to config_host.
        return HttpDispatcher.toConfigHost(HttpUrl.get(uploadUrl.toString())).toString();
    }

    /**
     * Any hashing failure, including running out of memory, is logged and yields "", so _rk is
     * then sent empty.
     */
    private String computeMd5(StringBuilder requestKeyContent) {
        try {
            return Md5Utils.md5(requestKeyContent.toString());
        } catch (OutOfMemoryError allocationFailed) {
            Logger.printError("getContentMd5 oom " + requestKeyContent);
        } catch (Throwable error) {
            Logger.printThrowable(error, "getContentMd5  throwable");
        }
        return "";
    }

    /**
     * A resolver mode of 2 is reported here as 0, and no resolver also gives 0, so this never
     * returns 2. doInBackground reads the resolver's mode directly instead.
     */
    protected static int getUploadMode() {
        int uploadMode = 0;
        EndpointResolver endpointResolver = AppConfigManager.getInstance().getEndpointResolver();
        if (endpointResolver != null && endpointResolver.getUploadMode() != 2) {
            uploadMode = endpointResolver.getUploadMode();
        }
        return uploadMode;
    }

    /**
     * Passing null managers selects the installed providers' default key and trust managers. The
     * resulting socket factory becomes the process-wide default for every later
     * HttpsURLConnection, and it is rebuilt on each post; a failure is only logged.
     */
    private void initSslContext() {
        SSLContext tlsContext = null;
        try {
            tlsContext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            tlsContext.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(tlsContext.getSocketFactory());
        } catch (Exception e) {
            Logger.printException("SIMA_SDK_LOG", e, "trustAllHosts:");
            e.printStackTrace();
        }
    }

    private final static HostnameVerifier allowAllHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * Returns the response body on status 200, "" when that body is empty, and null otherwise. As
     * side effects it sets uploadSuccess and responseCode, which the callback reads later.
     */
    private String postData(byte[] jsonData, String json, String uploadUrl) {
        URL url;
        InputStream in = null;
        OutputStream out = null;
        BufferedReader buffer = null;
        String jsonString = null;
        String responseContent = null;
        String errorContent = null;
        Exception uploadException = null;
        HttpURLConnection httpURLCon = null;
        int statusCode = -1;
        try {
            //创建url
            url = new URL(uploadUrl);
            // Runs before openConnection so the new default socket factory applies to this
            // connection.
            initSslContext();
            //创建http链接
            if (url.getProtocol().toLowerCase().equals("https")) {
                httpURLCon = (HttpsURLConnection) url.openConnection();

                //其次设置它的HostnameVerifier验证器
                ((HttpsURLConnection) httpURLCon).setHostnameVerifier(HostnameVerifierProvider.getHostnameVerifier());
            } else {
                httpURLCon = (HttpURLConnection) url.openConnection();
            }

            //设置请求方式
            httpURLCon.setRequestMethod("POST");
            httpURLCon.setDoOutput(true);
            httpURLCon.setDoInput(true);
            httpURLCon.setUseCaches(false);
            httpURLCon.setInstanceFollowRedirects(true);
            httpURLCon.setRequestProperty("accept", "*/*");
            httpURLCon.setRequestProperty("User-Agent", UserAccount.getInstance().getUserAgent());
            int connType = AppConfigManager.getInstance().connectTimeout;
            int readType = AppConfigManager.getInstance().readTimeout;
            httpURLCon.setConnectTimeout(connType);
            httpURLCon.setReadTimeout(readType);
            // Accept-Encoding starts as "*", and setRequestProperty replaces that with "gzip"
            // unless plain upload is on.
            httpURLCon.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
            httpURLCon.setRequestProperty("Charset", "UTF-8");
            httpURLCon.setRequestProperty("Accept-Encoding", "*");
            if (!AppConfigManager.getInstance().plainUpload) {
                httpURLCon.setRequestProperty("Accept-Encoding", "gzip");
            }
            // This must stay before getOutputStream, because logging may add a header, and request
            // properties can no longer be set once the connection is open.
            RequestLogger.logRequestHeaders(httpURLCon);
            //将post的数据写出去
            out = httpURLCon.getOutputStream();

            out.write(jsonData);
            out.flush();
            // statusCode stays -1 when an exception is thrown before a response arrives, and
            // responseCode then keeps its previous value.
            statusCode = httpURLCon.getResponseCode();
            this.responseCode = statusCode;
            // Only exactly 200 counts as success, so a 204 or an unfollowed 3xx is treated as a
            // failure.
            if (HttpURLConnection.HTTP_OK == statusCode) {//上报日志成功
                uploadSuccess = true;
                in = httpURLCon.getInputStream();
                buffer = new BufferedReader(new InputStreamReader(in));
                // Lines are joined with no separator, so a body "a\nb" becomes "ab", decoded with
                // the platform default charset.
                String line = buffer.readLine();
                while (line != null) {
                    if (jsonString != null) {
                        line = jsonString + line;
                    }
                    jsonString = line;
                    line = buffer.readLine();
                }

                responseContent = jsonString == null ? "" : jsonString;
            } else {
                uploadSuccess = false;
                responseContent = null;
            }
        } catch (Exception e) {
            uploadException = e;
            Logger.printException("SIMA_SDK_LOG", e, "uploadData :");
            responseContent = null;
            uploadSuccess = false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.printException("SIMA_SDK_LOG", e, "uploadData finally:");
                    e.printStackTrace();
                }
            }
        }

        // The error body is read only when a monitor exists and a connection was opened. A status
        // of 400 or more reads the error stream and anything else reads the input stream. A null
        // error stream makes the reader throw, which is caught and logged.
        if (!uploadSuccess && AppConfigManager.getInstance().getRequestMonitor() != null && httpURLCon != null) {
            try {
                in = statusCode >= HttpURLConnection.HTTP_BAD_REQUEST ? httpURLCon.getErrorStream() : httpURLCon.getInputStream();
                buffer = new BufferedReader(new InputStreamReader(in));
                String line = buffer.readLine();
                while (line != null) {
                    if (errorContent != null) {
                        line = errorContent + line;
                    }
                    errorContent = line;
                    line = buffer.readLine();
                }
            } catch (Exception e) {
                Logger.printException("SIMA_SDK_LOG", e, "httpURLCon.getInputStream():");
                e.printStackTrace();
            }

            try {
                Map<String, Object> map = new HashMap<>();
                map.put("url", uploadUrl);
                map.put("response", errorContent);
                map.put("statusCode", statusCode);
                map.put("jsonData", new String(jsonData));
                map.put("json", json);
                if (uploadException != null) {
                    map.put("exception", uploadException);
                }
                AppConfigManager.getInstance().getRequestMonitor().reportError("httpRequest", map);
            } catch (Exception ex) {
                Logger.printException("SIMA_SDK_LOG", ex, "uploadData onErrorLogReport:");
                ex.printStackTrace();
            }
        }


        // Closes whichever stream was opened last, on either the success path or the error path.
        if (in != null) {
            try {
                in.close();
            } catch (IOException ex) {
                Logger.printException("SIMA_SDK_LOG", ex, "uploadData1:");
            }
        }
        if (buffer != null) {
            try {
                buffer.close();
            } catch (IOException ex) {
                Logger.printException("SIMA_SDK_LOG", ex, "uploadData2:");
            }
        }
        // Runs on failure too, in which case responseContent is null.
        RequestLogger.logResponse(httpURLCon, responseContent); // 打印相关信息

        if (httpURLCon != null) {
            httpURLCon.disconnect();
        }
        return responseContent;
    }

    /**
     * params[1] must be a JSON array string of events, or the JSONArray constructor throws and
     * nothing is sent. params[2] is the mode-2 skip flag and params[3] overrides the build.
     */
    @Override
    protected String doInBackground(String... params) {
        String response = null;
        boolean shouldReturn = false;

        try {
            JSONObject jsonObj;
            String json = null;
            byte[] jsonData;

            AppConfigManager configs = AppConfigManager.getInstance();
            String build = configs.appVersion;
            // The build falls back to appVersion unless a fourth, non-empty parameter is given.
            if (params.length >= 4 && !TextUtils.isEmpty(params[3])) {
                build = params[3];
            }
            jsonObj = new JSONObject();

            jsonObj.put("_pk", configs.productKey);
            jsonObj.put("_uk", configs.userKey);
            jsonObj.put("_src", "app");
            jsonObj.put("_v", "2.0");
            jsonObj.put("_rk", buildRequestKey(params[1]));

            JSONObject cp = new JSONObject();
            cp.put("model", Build.MODEL);
            cp.put("brand", Build.BRAND);
            cp.put("rp", configs.screenResolution);
            cp.put("idfv", "");
            cp.put("did", configs.did);
            cp.put("device_id", configs.deviceId);
            cp.put("un_id", configs.unId);
            cp.put("pn", configs.packageName);
            cp.put("os", "android");
            cp.put("os_version", Build.VERSION.RELEASE);
            cp.put("carrier", configs.carrier);
            cp.put("chwm", configs.chwm);
            cp.put("plt", "aphone");
            cp.put("appver", build);
            cp.put("appid", configs.appId);
            cp.put("from", configs.from);
            cp.put("appkey", configs.appKey);
            // Parsing the text form gives a separate object, so the keys added below do not change
            // the config's own ext params.
            JSONObject ext = new JSONObject(configs.extParams.toString());
            // For example, device "d1" on the third request since the process started gets "d1_3";
            // the static counter is shared by all tasks and starts at 1.
            ext.put("sdkhttporder", configs.deviceId + "_" + requestSequence.incrementAndGet());
            // The build is written into ext only when it is non-empty and differs from the value
            // already there.
            if (!TextUtils.isEmpty(build) && !build.equals(ext.opt("build"))) {
                ext.put("build", build);
            }
            cp.put("ext", ext);
            jsonObj.put("_cp", cp);
            JSONArray events = new JSONArray(params[1]);
            jsonObj.put("_ep", events);

            // Throwable is caught so an out-of-memory error while serializing is reported and json
            // stays null, which sends nothing.
            try {
                json = jsonObj.toString();
            } catch (Throwable e) {
                e.printStackTrace();
                LogErrorReporter.reportOomError("oom",
                        "upload_to_json",
                        e.getMessage(),
                        "",
                        -1L);
                Logger.printException("SIMA_SDK_LOG", e, "simaEvent.toString()");
            }

            //为空就直接退出
            if (TextUtils.isEmpty(json)) {
                uploadSuccess = false;
                response = null;
            } else {
                // Plain mode sends platform-charset bytes; otherwise the UTF-8 bytes are gzipped,
                // then base64-encoded.
                if (AppConfigManager.getInstance().plainUpload) {
                    jsonData = json.getBytes();
                } else {
                    //进行日志的base64转码
                    jsonData = NetAndFileUtils.gzip(json.getBytes("utf-8"));
                    jsonData = NetAndFileUtils.base64Encode(jsonData);
                    if (jsonData == null) {
                        Logger.printInfo("SIMA_SDK_LOG", "jsonData==null");
                    }
                }

                EndpointResolver endpointResolver = configs.getEndpointResolver();
                int uploadMode = endpointResolver == null ? 0 : endpointResolver.getUploadMode();
                // Because of operator precedence, the first part is ((mode == 2 && at least 3
                // params) ? !parse(params[2]) : true). So in mode 2, params[2] = "true"
                // (case-insensitive) skips the resolver, while a missing params[2] still calls it.
                if ((uploadMode == 2 && params.length >= 3 ? !Boolean.valueOf(params[2]) : true) && (uploadMode == 1 || uploadMode == 2) && endpointResolver != null) {
                    try {
                        endpointResolver.upload(new String(jsonData), json, callback);
                    } catch (Exception e) {
                        Logger.printException("SIMA_SDK_LOG", e, "doInBackground1:");
                        e.printStackTrace();
                    }
                    // In mode 1 the task returns null without calling the callback, leaving result
                    // reporting to the resolver, which was given that callback.
                    if (uploadMode == 1) { //单通道 直接返回
                        shouldReturn = true;
                    }
                }

                // In mode 2 this post also runs, so the callback below reflects only the HTTP
                // result; the monitor is still sent a report with a null url if building the URL
                // failed.
                if (uploadMode == 0 || uploadMode == 2) {
                    String uploadUrl = null;
                    try {
                        uploadUrl = buildUploadUrl();
                        if (TextUtils.isEmpty(uploadUrl)) {
                            uploadSuccess = false;
                            response = null;
                        } else {
                            response = postData(jsonData, json, uploadUrl);
                        }
                    } catch (Exception e) {
                        Logger.printException("SIMA_SDK_LOG", e, "doInBackground2:");
                        e.printStackTrace();
                    }

                    try {
                        if (AppConfigManager.getInstance().getRequestMonitor() != null) {
                            try {
                                Map<String, Object> map = new HashMap<>();
                                map.put("url", uploadUrl);
                                map.put("mIsSuccess", uploadSuccess);
                                map.put("jsonData", new String(jsonData));
                                map.put("json", json);
                                AppConfigManager.getInstance().getRequestMonitor().report("httpRequest", map);
                            } catch (Exception e) {
                                Logger.printException("SIMA_SDK_LOG", e, "doInBackground3:");
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        Logger.printException("SIMA_SDK_LOG", e, "doInBackground4:");
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Logger.printException("SIMA_SDK_LOG", e, "doInBackground4:");
            e.printStackTrace();
        }
        if (shouldReturn) {
            return null;
        }
        // mType is always 0 here, and retCode is 0 when no status was ever received on this task.
        if (callback != null) {
            callback.onResult(uploadSuccess, 0, responseCode);
        }
        return response;
    }

    /**
     * Because getUploadMode never returns 2, passing 2 always gives false.
     */
    public static boolean isUploadMode(int mode) {
        return UploadTask.getUploadMode() == mode;
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Static, so the sequence numbers are shared by every UploadTask in the process.
     */
    private static AtomicLong requestSequence = new AtomicLong(0);

    /**
     * Receives whether the upload succeeded, a type value and the HTTP status code.
     */
    public interface UploadCallback {
        void onResult(boolean success, int mType, int retCode);
    }
}
