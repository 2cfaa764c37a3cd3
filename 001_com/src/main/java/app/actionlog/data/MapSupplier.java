/*
 * Callback with no arguments that produces a string-keyed map of object values.
 */
package app.actionlog.data;

import java.util.Map;

public interface MapSupplier {
    Map<String, Object> get();
}
