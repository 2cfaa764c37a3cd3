/*
 * Checks runtime permissions against any Context.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    /*
     * 判断是否具有如下的permissions
     * mContext 可以为非Activity
     */
    public static boolean hasPermissions(Context mContext, String... permissions) {
        boolean granted;
        // Stops at the first denied permission; an empty list returns true.
        for (String permission : permissions) {
            granted = androidx.core.content.ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

}
