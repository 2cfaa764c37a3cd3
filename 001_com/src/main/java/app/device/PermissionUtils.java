package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Determines whether all given permissions have been granted.
     *
     * @param permissions permissions to check.
     * @return true if every permission has been granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted. With no permissions passed, the loop
        // never runs and the result is true.
        for (String permission : permissions) {
            boolean result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!result) {
                return false;
            }
        }
        return true;
    }
}
