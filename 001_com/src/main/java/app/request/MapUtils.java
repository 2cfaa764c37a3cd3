/*
 * Map helpers. removeMatching deletes, in place, each entry whose value the filter accepts, using
 * the entry-set iterator so removal is legal during iteration. Any exception, such as
 * UnsupportedOperationException from an unmodifiable map, is printed and ends the pass, and
 * removals made before it stay applied.
 */
package app.request;

import java.util.Iterator;
import java.util.Map;

import app.util.ValueFilter;

public class MapUtils {
    public static <K, V> void removeMatching(Map<K, V> map, ValueFilter<V> matcher) {
        if (map == null || map.isEmpty()) {
            return;
        }

        try {
            Iterator<Map.Entry<K, V>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<K, V> entry = iterator.next();
                if (matcher.accept(entry.getValue())) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

}
