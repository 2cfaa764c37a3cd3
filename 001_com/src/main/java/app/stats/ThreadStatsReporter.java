package app.stats;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the preference files the app opens, by name, so their use can be counted, and the thread
 * pools' latest states and their tasks' run times.
 */
public class ThreadStatsReporter {

    private static final ThreadStatsReporter INSTANCE = new ThreadStatsReporter();

    private final Map<String, SharedPreferences> prefs = new ConcurrentHashMap<>();

    public static ThreadStatsReporter getInstance() {
        return INSTANCE;
    }

    public void register(String name, SharedPreferences preferences) {
        if (name != null && preferences != null) {
            prefs.put(name, preferences);
        }
    }

    /** Latest state per pool name: pool size, active threads, tasks submitted, tasks done. */
    private final Map<String, long[]> poolStates = new ConcurrentHashMap<>();
    /** Start time of each running task, and the last run time of each task, by pool and task name. */
    private final Map<String, Long> taskStarts = new ConcurrentHashMap<>();
    private final Map<String, Long> taskDurations = new ConcurrentHashMap<>();

    public boolean isMonitorEnabled() {
        return true;
    }

    public void reportPoolState(int type, String pool, int poolSize, int activeCount, long taskCount, long completedCount) {
        poolStates.put(String.valueOf(pool), new long[] {poolSize, activeCount, taskCount, completedCount});
    }

    public void recordTaskStart(String pool, int type, String task, long startTime) {
        taskStarts.put(pool + "/" + task, startTime);
    }

    public void recordTaskStop(String pool, int type, String task, long endTime) {
        Long start = taskStarts.remove(pool + "/" + task);
        if (start != null) {
            taskDurations.put(pool + "/" + task, endTime - start);
        }
    }
}
