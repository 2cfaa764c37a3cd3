package params;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the parameter map of an action-log entry: {@code ParamsBuilder.create().put(k, v).build()}.
 */
public final class ParamsBuilder {
    private final Map<String, Object> params = new HashMap<>();

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> build() {
        return params;
    }
}
