/*
 * Reads string values from a named private SharedPreferences file and returns an empty string for
 * any absent key.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences pref;

    public PrefsStore(Context context, String filename) {
        pref = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }
}
