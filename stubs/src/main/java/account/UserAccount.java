// Stand-in for the account SDK (a sign-in service, not rebuilt): keeps what the app hands it at
// start-up; sign-in itself goes through the app's own QR-code login against the stand-in server.
package account;

import android.app.Application;

import callbacks.AccountListener;

public class UserAccount {
    private static final UserAccount INSTANCE = new UserAccount();
    private Application application;
    private String versionName;
    private int versionCode;
    private AccountListener listener;

    public static UserAccount getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String versionName, int versionCode, AccountListener listener) {
        this.application = application;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.listener = listener;
    }
}
