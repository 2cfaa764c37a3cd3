/*
 * Wraps one shared Gson instance; fromJson returns null for null input, or when parsing throws,
 * instead of propagating the error.
 */
package news.element;

public class JsonUtils {

    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static <T> T fromJson(String json, Class<T> clz) {
        T model = null;
        try {
            if (json != null) {
                model = gson.fromJson(json, clz);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return model;
    }

    public static String toJson(Object model) {
        return gson.toJson(model);
    }

}
