/*
 * Turns a null string into the empty string and passes all others through.
 */
package app.fragment;

public class NullSafeStrings {

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
