/*
 * Parses decimal strings into int or long and returns a fallback for null, empty, malformed or
 * out-of-range input instead of throwing. The fallback is 0 unless the caller passes one.
 */
package app.device;

@SuppressWarnings("unused")
public class NumberUtils {
    
    public static int parseInt(String numberStr) {
        return parseIntOrDefault(numberStr, 0);
    }

    public static int parseIntOrDefault(String numberStr, int defaultVal) {
        try {
            return Integer.parseInt(numberStr);
        } catch (Exception ignoreException) {
            return defaultVal;
        }
    }

    public static long parseLong(String longString) {
        try {
            return Long.parseLong(longString);
        } catch (Exception ignoreException) {
            return 0L;
        }
    }
}
