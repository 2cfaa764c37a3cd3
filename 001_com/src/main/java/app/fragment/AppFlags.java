package app.fragment;

/**
 * Whether a video may start on mobile data without asking; the app has no such setting, so it
 * asks.
 */
public final class AppFlags {

    private AppFlags() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
