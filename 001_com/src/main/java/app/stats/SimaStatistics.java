/*
 * Keeps a process-wide app start time and builds statistics maps stamped with
 * ConfigProvider.getSeId().
 */
package app.stats;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.log.PageType;
import app.logcore.Logger;
import config.ConfigProvider;
import upload.Clock;

/**
 * description : 埋点统计工具
 */
public class SimaStatistics {

    private static long startTime;

    /**
     * Going to the foreground sets startTime only if it is zero. Going to the background resets it
     * to 0, so the next foreground records a fresh time.
     */
    public static void onAppStateChanged(boolean appState, int type) {
        if (appState) {
            // 已记录的启动时间不覆盖
            if (getStartTime() == 0)
                startTime = Clock.now();
            Logger.debug(PageType.STATISTICS, "SimaStatistical: app_start: " + getStartTime());
        } else {
            startTime = 0L;
        }
    }

    public static Map<String, Object> buildEndReport(long beginTime) {
        // LinkedHashMap keeps the entries in insertion order: btime, etime, actFrom, actfrom_v2,
        // seId.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("btime", beginTime);
        map.put("etime", Clock.now());
        // The two actFrom entries hold the fixed strings returned by the private helpers below.
        map.put("actFrom", getActFromKey());
        map.put("actfrom_v2", getActFromV2Key());
        map.put("seId", ConfigProvider.getSeId());
        Logger.debug(PageType.STATISTICS, "SimaStatistical: appOrList_end: " + map.get("etime"));
        return map;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * 为参数补充 seId
     */
    public static Map<String, Object> attachSeId(Map<String, Object> par) {
        // A null map yields a new empty map without seId; otherwise the given map is changed and
        // returned.
        if (par == null) {
            return new HashMap<>();
        }
        par.put("seId", ConfigProvider.getSeId());
        return par;
    }

    private static String getActFromKey() {
        return "actFrom";
    }

    private static String getActFromV2Key() {
        return "act_from_v2";
    }
}
