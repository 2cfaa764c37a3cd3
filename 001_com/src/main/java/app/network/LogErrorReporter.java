/*
 * Sends diagnostic reports through the reporter held by AppConfigManager, one for an oversized
 * batch of events and one for a failed event-to-JSON conversion. Both go out under the same report
 * name with type error_log and differ in subtype. When no reporter is configured, both methods
 * return without sending.
 */
package app.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfigManager;
import app.event.BaseEvent;
import app.event.TrackableEvent;

/**
 * 错误上报
 */
public class LogErrorReporter {

    /**
     * Describes the whole batch using only its first event, and a first element that is not a
     * BaseEvent stops the report. eventLength is the length of the list's toString text; a list
     * whose string form has 2,048 characters gives "2048".
     */
    public static void reportBigLog(List<TrackableEvent> events) {
        if (events == null || events.size() == 0) {
            return;
        }

        TrackableEvent event = events.get(0);
        if (!(event instanceof BaseEvent)) {
            return;
        }
        if (AppConfigManager.getInstance().getReporter() == null) {
            return;
        }

        try {
            BaseEvent baseEvent = (BaseEvent)event;
            Map<String,String> map = new HashMap<>();
            // logType and logSubType come from the type and subtype keys of the first event's
            // JSON. optString turns missing keys into "".
            String logType = baseEvent.toJson().optString("type");
            String logSubType = baseEvent.toJson().optString("subtype");
            map.put("eventLength",  events.toString().length() + "");
            map.put("type",  "error_log");
            map.put("subtype",  "big_error");
            map.put("et",baseEvent.getEventType());
            map.put("ek",baseEvent.getEventName());
            map.put("logType",logType);
            map.put("logSubType",logSubType);
            map.put("logReason","sima 大日志超过最大值限制错误日志上报");
            map.put("eventSize", events.size()+"");
            AppConfigManager.getInstance().getReporter().report("simaBigLogError", map);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * A null or empty text argument is sent as "", eventSize is always "1", and length is sent as
     * text, so the -1 from parseEvent becomes "-1".
     */
    public static void reportOomError(String eventType,String eventKey,String logType,String logSubType,long length) {
        if (AppConfigManager.getInstance().getReporter() == null) {
            return;
        }
        try {
            Map<String,String> map = new HashMap<>();
            try{
                map.put("eventLength",length + "");
            }catch (Throwable e){
                e.printStackTrace();
                map.put("eventLength",  "-1");
            }

            map.put("type",  "error_log");
            map.put("subtype",  "oom_error");
            map.put("et",TextUtils.isEmpty(eventType)?"":eventType);
            map.put("ek",TextUtils.isEmpty(eventKey)?"":eventKey);
            map.put("logType",TextUtils.isEmpty(logType)?"":logType);
            map.put("logSubType",TextUtils.isEmpty(logSubType)?"":logSubType);
            map.put("logReason","sima 日志转换json oom");
            map.put("eventSize","1");
            AppConfigManager.getInstance().getReporter().report("simaBigLogError", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
