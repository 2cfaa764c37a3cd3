package app.text;

import android.os.Build;

/** The platform level check TextAppearance makes before loading a font synchronously. */
final class VersionUtils {

    private VersionUtils() {
    }

    static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
