package params;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameter map of a log entry: create().put(k, v)...build(). */
public class ParamsBuilder {
    private final Map<String, Object> params = new HashMap<>();

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public ParamsBuilder add(String key, Object value) {
        return put(key, value);
    }

    public Map<String, Object> build() {
        return params;
    }
}
