/*
 * Wraps SharedPreferences access keyed by PrefKey. Each call opens the preferences file named by
 * the key; the typed getters return the stored value or the given default, and the setters write
 * through apply. The App-prefixed helpers fix the key to PrefKey.APPLICATION, and the white-list
 * getter decodes a JSON string list from the SETTINGS file.
 */
package app.fragment;

import android.content.SharedPreferences;

import app.base.AppBaseLibModule;
import app.device.PrefUtils;
import app.gson.typetoken.TypeToken;
import app.store.PrefKey;
import app.util2.GsonUtils;

import java.util.List;

public final class PreferenceUtils {

    public static boolean getBoolean2(PrefKey key, String k, boolean defaultVal) {
        return getPreferences(key).getBoolean(k, defaultVal);
    }

    /**
     * Returns null when the stored JSON cannot be parsed; the exception is only printed.
     */
    public static List<String> getH5CallAppWhiteList() {
        SharedPreferences pref = getPreferences(PrefKey.SETTINGS);
        List<String> list = null;
        try {
            String json = pref.getString("h5_call_app_white_list", "");
            list = GsonUtils.fromJsonType(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static int getInt2(PrefKey key, String k, int defaultVal) {
        return getPreferences(key).getInt(k, defaultVal);
    }

    public static String getString2(PrefKey key, String k, String defaultValue) {
        return getPreferences(key).getString(k, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after this call already sees the new value.
     */
    public static void putBoolean(PrefKey key, String k, boolean v) {
        SharedPreferences.Editor editor = getPreferences(key).edit();
        editor.putBoolean(k, v);
        editor.apply();
    }

    public static void putInt(PrefKey key, String k, int v) {
        SharedPreferences.Editor editor = getPreferences(key).edit();
        editor.putInt(k, v);
        editor.apply();
    }

    public static void putString(PrefKey key, String k, String v) {
        SharedPreferences.Editor editor = getPreferences(key).edit();
        editor.putString(k, v);
        editor.apply();
    }

    public static boolean getAppBoolean(String k, boolean defaultVal) {
        return getBoolean2(PrefKey.APPLICATION, k, defaultVal);
    }

    /**
     * Read through PrefUtils from the APP_PREFS file, giving 0 when no time is stored.
     */
    public static long getDauLastTime() {
        return PrefUtils.getLong(PrefKey.APP_PREFS.getPrefsName(), "dau_last_time", 0);
    }

    public static int getAppInt(String k, int defaultVal) {
        return getInt2(PrefKey.APPLICATION, k, defaultVal);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(PrefKey key) {
        return AppBaseLibModule.getApplication().getSharedPreferences(key.getPrefsName(), 0);
    }

    public static void putAppBoolean(String k, boolean v) {
        putBoolean(PrefKey.APPLICATION, k, v);
    }

    public static void putAppInt(String k, int v) {
        putInt(PrefKey.APPLICATION, k, v);
    }
}
