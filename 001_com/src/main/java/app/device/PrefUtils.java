/*
 * Static helpers that read and write named SharedPreferences files through the context held by
 * AppContext. Every call goes through getPreferences, which opens the file in private mode and
 * registers it with ThreadStatsReporter. When no context is stored yet, readers return the
 * caller's default and writers do nothing. Writes use apply, so they are queued for disk and the
 * call returns before they are saved.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.stats.ThreadStatsReporter;

@SuppressWarnings({"unused", "WeakerAccess", "EmptyMethod"})
public class PrefUtils {

    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return defaultValue;
        }

        // Throws ClassCastException if the key holds a value of another type. The same holds for
        // the other typed getters.
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return defaultValue;
        }

        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(String fileName, String key, long defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return defaultValue;
        }

        return preferences.getLong(key, defaultValue);
    }

    // Runs on every read and write, so register is called again on each access rather than once
    // per file name. Returns null when AppContext has no context yet.
    public static SharedPreferences getPreferences(String fileName) {
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            // MODE_PRIVATE keeps the file readable only by this app.
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            ThreadStatsReporter.getInstance().register(fileName, preferences);
            return preferences;
        } else {
            return null;
        }
    }

    public static String getString(String fileName, String key, String defaultValue) {
        SharedPreferences preferences = getPreferences(fileName);
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory copy at once, so a following read sees the new value before
        // the disk write finishes.
        editor.apply();
    }

    public static void putInt(String fileName, String key, int value) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putString(String fileName, String key, String value) {
        SharedPreferences preferences = getPreferences(fileName);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Storing a null value removes the key, the same as remove below.
        editor.putString(key, value);
        editor.apply();
    }

    public static void remove(String fileName, String key) {
        SharedPreferences preferences = getPreferences(fileName);

        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }


}
