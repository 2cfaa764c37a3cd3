package net.rentarex;

import java.util.Map;

/**
 * Wraps a string map; toString prints {} for a null map instead of throwing.
 */
public class RequestMap {
    protected final Map<String, String> map;

    public RequestMap(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public String toString() {
        if (map == null) {
            return "{}";
        }

        return map.toString();
    }
}
