/*
 * Null-tolerant emptiness checks for character sequences, plus two String comparators kept as
 * static instances: one ignores case and one uses natural order.
 */
package app.device;

import java.io.Serializable;
import java.util.Comparator;

@SuppressWarnings("unused")
public class StringUtils {

    private static IgnoreCaseOrder ignoreCaseOrder = new IgnoreCaseOrder();
    private static NaturalOrder naturalOrder = new NaturalOrder();

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.toString().length() == 0;
    }

    public static boolean isBlank(final CharSequence cs) {
        if (isEmpty(cs)) {
            return true;
        }

        // Reached only for non-empty input. trim drops characters up to U+0020 from both ends, so
        // text made only of spaces and tabs counts as blank.
        return cs.toString().trim().length() == 0;
    }

    private static class IgnoreCaseOrder implements Comparator<String>, Serializable {

        private static final long serialVersionUID = -7885288744567606076L;

        /**
         * Both comparators throw NullPointerException on a null argument. They implement
         * Serializable so a sorted collection that holds them can be serialized.
         */
        public int compare(String object1, String object2) {
            return object1.compareToIgnoreCase(object2);
        }
    }

    private static class NaturalOrder implements Comparator<String>, Serializable {

        private static final long serialVersionUID = 4900701236481733031L;

        public int compare(String object1, String object2) {
            return object1.compareTo(object2);
        }
    }
}
