/*
 * Callback that takes a string-keyed map of object values and returns nothing.
 */
package app.actionlog.data;

import java.util.Map;

public interface MapConsumer {
    void accept(Map<String, Object> data);
}
