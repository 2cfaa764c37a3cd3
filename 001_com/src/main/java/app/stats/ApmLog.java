/*
 * Turns deletion and error details from a caller's map into attribute maps and reports each one as
 * a "_code"/"apm" Event. Both methods catch any Exception raised while building or reporting and
 * only log it under PageType.STATISTICS. A malformed map therefore means no event is sent, rather
 * than a crash.
 */
package app.stats;

import app.event.Event;
import app.log.PageType;
import app.logcore.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApmLog {

  public static void sendDeleteLog(String type, String subType, long start, long end,
      Map<String, Object> map) {
    try {
      Map<String, Object> params = new HashMap<>();
      params.put("type", type);
      params.put("subtype", subType);
      // A zero start or end is treated as absent, and stime or etime is then left out.
      if (start != 0) {
        params.put("stime", String.valueOf(start));
      }
      if (end != 0) {
        params.put("etime", String.valueOf(end));
      }

      // deleteType and deleteReason must be Integer values. A missing key fails on unboxing and a
      // different type fails the cast; either exception skips the report through the catch block.
      int statsType = (int) map.get("deleteType");
      int statsReason = (int) map.get("deleteReason");
      List statsEvent = (List) map.get("deleteEvent");
      String logReason = (String) map.get("logReason");
      logReason = logReason == null ? "" : logReason;
      // 删除的事件条数
      if (statsEvent != null) {
        // info carries the number of deleted events, not their contents, and is omitted when
        // deleteEvent is absent.
        params.put("info", statsEvent.size());
      }
      params.put("info2", statsType);
      params.put("info3", statsReason);
      params.put("info4", logReason);
      new Event("_code", "apm")
          .addAttributes(params).report();
    } catch (Exception e) {
      Logger.error(PageType.STATISTICS,
          "sendDeleteLog error!!! " + e.getMessage());
    }

  }

  public static void sendErrorLog(String TAG, Map<String, String> map) {
    // A null or empty map sends nothing and logs nothing.
    if (map != null && map.size() > 0) {
      try {
        Map<String, Object> params = new HashMap<>();

        String type = map.get("type");
        String subtype = map.get("subtype");
        String eventLength = map.get("eventLength");
        String logReason = map.get("logReason");
        String et = map.get("et");
        String ek = map.get("ek");
        String logType = map.get("logType");
        String logSubType = map.get("logSubType");
        String eventSize = map.get("eventSize");

        // Every missing value except type becomes an empty string; type may still be null.
        subtype = subtype == null ? "" : subtype;
        eventLength = eventLength == null ? "" : eventLength;
        logReason = logReason == null ? "" : logReason;
        et = et == null ? "" : et;
        ek = ek == null ? "" : ek;
        logType = logType == null ? "" : logType;
        logSubType = logSubType == null ? "" : logSubType;
        eventSize = eventSize == null ? "" : eventSize;

        // stime here is the time of sending, not a value taken from the map.
        params.put("stime", String.valueOf(System.currentTimeMillis()));
        params.put("type", type);
        params.put("subtype", subtype);
        params.put("info", et);
        params.put("info2", ek);
        params.put("info3", logType);
        params.put("info4", logSubType);
        params.put("info5", eventLength);
        params.put("info6", logReason);
        params.put("info7", eventSize);
        new Event("_code", "apm")
            .addAttributes(params).report();
      } catch (Exception e) {
        Logger.error(PageType.STATISTICS,
            "TAG: " + TAG + "       sendSimaErrorLogEvent error!!! "
                + e.getMessage());
      }
    }
  }
}
