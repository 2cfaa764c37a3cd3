/*
 * Formats an HTTP connection's request headers, or its response headers plus body, into one text
 * block and writes it to the info log under a fixed tag. Both methods do nothing unless the shared
 * static flag is on, the connection is non-null and at least one header is present.
 */
package upload;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import account.UserAccount;
import log.Logger;

public class RequestLogger {
    /**
     * Volatile so a change made on one thread is seen at once by the upload threads; it is read
     * only through isLogEnabled.
     */
    private static volatile boolean enabled;

    /**
     * 打印要请求的HTTP headers 内容
     */
    public static void logRequestHeaders(HttpURLConnection httpURLConnection) {
        if (!isLogEnabled()) {
            return;
        }
        if (httpURLConnection == null) {
            return;
        }
        // This header is added only when logging is on, and before the properties are read so it
        // shows up in the dump.
        final String deviceId = UserAccount.getInstance().getDeviceId();
        httpURLConnection.setRequestProperty("deviceId", deviceId);
        final Map<String, List<String>> requestMap = httpURLConnection.getRequestProperties();
        if (requestMap == null || requestMap.isEmpty()) {
            return;
        }
        final StringBuffer sb = new StringBuffer();
        sb.append("logRequest::\n");
        for (Map.Entry<String, List<String>> entry : requestMap.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) {
                continue;
            }
            // Every value is followed by a comma, so key "a" with values ["x","y"] prints as
            // "a:x,y," and then a newline.
            sb.append(entry.getKey()).append(":");// 打印key
            // 打印value（也许是多个）
            for (String s : entry.getValue()) {
                sb.append(s).append(",");
            }
            sb.append("\n");// 换行
        }
        Logger.printInfo("SIMA_SDK_LOG", sb.toString());
    }

    /**
     * 打印响应消息实体
     */
    public static void logResponse(HttpURLConnection httpURLConnection,
                                   String responseContent) {
        if (!isLogEnabled()) {
            return;
        }
        if (httpURLConnection == null) {
            return;
        }
        // HttpURLConnection reports the status line under a null key, so it prints as "null:"
        // followed by that line.
        final Map<String, List<String>> headers = httpURLConnection.getHeaderFields();
        if (headers == null || headers.isEmpty()) {
            return;
        }
        final StringBuffer sb = new StringBuffer();
        sb.append("logResponseHeader::\n");
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getValue() == null || header.getValue().isEmpty()) {
                continue;
            }
            sb.append(header.getKey()).append(":");// 打印key
            // 打印value（也许是多个）
            for (String value : header.getValue()) {
                sb.append(value).append(",");
            }
            sb.append("\n");// 换行
        }
        // The body is appended as given, so a failed upload's null content prints as "null".
        sb.append("responseContent::").append(responseContent);
        Logger.printInfo("SIMA_SDK_LOG", sb.toString());
    }


    private static boolean isLogEnabled() {
        return enabled;
    }
}
