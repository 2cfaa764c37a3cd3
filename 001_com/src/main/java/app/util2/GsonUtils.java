/*
 * Wraps one shared Gson instance. Both fromJson variants return null for null input or on any
 * parse exception, logging the input and target.
 */
package app.util2;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String strDataJson, Class<T> classOfT) {
        T t = null;
        if (strDataJson == null) {
            return t;
        } else {
            try {
                return gson.fromJson(strDataJson, classOfT);
            } catch (Exception e) {
                Log.e("GsonHelper", "strDataJson = " + strDataJson + " classOfT = " + classOfT.getSimpleName());
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * T is inferred at the call site, so a wrong type shows up as a ClassCastException in the
     * caller, not here.
     */
    public static <T> T fromJsonType(String strDataJson, Type type) {
        T t = null;
        if (strDataJson == null) {
            return t;
        } else {
            try {
                return gson.fromJson(strDataJson, type);
            } catch (Exception e) {
                Log.e("GsonHelper", "strDataJson = " + strDataJson);
                e.printStackTrace();
                return null;
            }
        }
    }

    /*toJson*/
    public static String toJson(Object src) {
        // Gson turns a null src into the text "null".
        return gson.toJson(src);
    }
}
