// Stand-in for the SNGrape SDK's bootstrap (SDK not served by any registry): remembers the
// application, tells a secondary process (name other than the package) from the main one, and
// restarts the app's launch activity.
package bootstrap;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class SdkBootstrap {
    private static final SdkBootstrap INSTANCE = new SdkBootstrap();
    private Application application;

    public static SdkBootstrap getInstance() {
        return INSTANCE;
    }

    public void attach(Application application) {
        this.application = application;
    }

    public boolean isSecondaryProcess() {
        if (application == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return !application.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    public static void restart(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
