package app.fragment;

/** The decoded URI the app was last opened with from outside (RedirectActivity). */
public final class ValueStore {
    private static volatile String value;

    private ValueStore() {
    }

    public static void setValue(String uri) {
        value = uri;
    }

    public static String getValue() {
        return value;
    }
}
