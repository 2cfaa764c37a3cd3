/*
 * Offers empty and blank checks on any CharSequence that accept null, plus case-sensitive and
 * case-insensitive String comparators.
 */
package app.fragment;

import java.util.Comparator;

public class StringUtils {

    private static Comparator<String> CASE_INSENSITIVE_ORDER = new CaseInsensitiveComparator();

    private static final class CaseInsensitiveComparator implements Comparator<String>,
            java.io.Serializable{

        private static final long serialVersionUID = -7885288744567606076L;

        /**
         * Neither comparator accepts null strings, because compareTo and compareToIgnoreCase throw
         * on them.
         */
        @Override
        public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }
    }

    private static Comparator<String> CASE_SENSITIVE_ORDER = new CaseSensitiveComparator();

    private static final class CaseSensitiveComparator implements Comparator<String>,
            java.io.Serializable{

        private static final long serialVersionUID = 4900701236481733031L;

        @Override
        public int compare(String s1, String s2) {
            return s1.compareTo(s2);
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.toString().length() == 0);
    }

    /**
     * Also true for whitespace-only text, since trim drops characters up to the space; three
     * spaces, for example, are blank but not empty.
     */
    public static boolean isBlank(CharSequence str) {
        return isEmpty(str) || str.toString().trim().length() == 0;
    }

}
