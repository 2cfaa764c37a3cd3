package app.stats;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the preference files the app opens, by name, so their use can be counted.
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
}
