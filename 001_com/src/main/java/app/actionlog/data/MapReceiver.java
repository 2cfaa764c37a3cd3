/*
 * Callback accepting a string-keyed map of object values, with no result.
 */
package app.actionlog.data;

import java.util.Map;

public interface MapReceiver {
    void accept(Map<String, Object> data);
}
