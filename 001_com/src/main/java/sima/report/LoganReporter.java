/*
 * Flattens an upload result, together with the task id, device id and current time, into a
 * key-value map. The map is logged to logcat and then handed to the single registered
 * ReportListener. If no listener is set, the map is only logged.
 */
package sima.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import result.LogUploadResult;
import device.DeviceInfo;
import logger.LogTag;
import logger.Logger;

public class LoganReporter {

    /**
     * Static, so one listener serves the whole process.
     */
    private static ReportListener listener;

    private static void logMap(Map<String, Object> map) {
        Set<Map.Entry<String, Object>> set = map.entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : set) {
            sb.append("key = " + entry.getKey() + ";");
            sb.append("value = " + entry.getValue() + ";");
        }
        Log.i("SnReportMap", sb.toString());
    }

    /**
     * A null result drops the report entirely. An empty taskId only logs a warning, and the report
     * is still sent with that value.
     */
    public static void reportLoganResult(LogUploadResult result, String taskId, boolean isInternal) {
        Map<String, Object> reportMap = new HashMap<>();

        if (result == null) {
            Logger.warn(LogTag.SINALOG, "SNLoganReport::result == null");
            return;
        }

        if (TextUtils.isEmpty(taskId)) {
            Logger.warn(LogTag.SINALOG, "SNLoganReport::taskId == null");
        }
        reportMap.put("date", result.date);
        reportMap.put("device_id", DeviceInfo.deviceId);
        reportMap.put("filename", result.fileName);
        reportMap.put("task_id", taskId);
        reportMap.put("code", result.code);
        reportMap.put("timestamp", System.currentTimeMillis());

        // The type key exists only for internal reports and is absent otherwise.
        if (isInternal) {
            reportMap.put("type", 1);
        }

        // error_msg is attached only when the code is 2002 or 2003.
        if (result.code == 2003
                || result.code == 2002) {
            reportMap.put("error_msg", result.errorMessage);
        }

        logMap(reportMap);

        if (listener == null) {
            Logger.warn(LogTag.SINALOG, "SNLoganReport::sReportListener == null");
            return;
        }

        listener.onReport(reportMap);
    }

    /**
     * The last call wins, and passing null stops delivery, leaving only logging.
     */
    public static void setReportListener(ReportListener listener) {
        LoganReporter.listener = listener;
    }
}
