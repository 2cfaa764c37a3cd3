/*
 * Converts between JSON text and objects with one shared Gson instance. The readers return null
 * instead of throwing when the input is null or parsing fails. A second instance, mapGson, is
 * built when the class loads. It has a deserializer for HashMap<String, Object> that keeps each
 * top-level value as a raw JsonElement.
 */
package app.device;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.gson.typetoken.TypeToken;

@SuppressWarnings("unused")
public class JsonUtils
{
    private static Gson mapGson;
    private static Gson gson = new Gson();

    static {
        Type mapType = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        mapGson = new GsonBuilder().registerTypeAdapter(mapType, new JsonDeserializer<HashMap<String, Object>>() {
            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT,
                                                       JsonDeserializationContext context) throws JsonParseException {
                HashMap<String, Object> map = new HashMap<>();

                // getAsJsonObject throws if the top-level JSON is not an object. Values are stored
                // unconverted, so nested objects and arrays stay as JsonElement.
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), entry.getValue());
                }

                return map;
            }
        }).create();
    }

    /**
     * Malformed text or a type mismatch prints the trace and returns null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }

        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works like fromJson but takes a Type, so generic targets such as a List of a given class
     * keep their element type.
     */
    public static <T> T fromJsonType(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the readers, this catches nothing. A null obj yields the text null.
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
