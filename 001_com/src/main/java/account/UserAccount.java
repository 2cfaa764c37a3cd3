package account;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import app.account2.NetType;
import app.account2.NetworkMonitor;
import app.account2.UserManager;
import app.api.ApiCache;
import app.config.AppConstants;
import app.device.DeviceInfo;
import callbacks.AccountListener;
import session.SeIdManager;

/**
 * The app, device and account values sent with every request, read when asked: ids from
 * DeviceInfo, channel from AppConstants, gsid and uid from UserManager, the network type from
 * NetworkMonitor. Values the app has no source for (other vendors' stores, location, push) are "".
 */
public class UserAccount implements ApiCache {
    private static volatile UserAccount instance;

    private Application application;
    private String versionName = "";
    private int versionCode;
    private AccountListener listener;

    public static UserAccount getInstance() {
        if (instance == null) {
            synchronized (UserAccount.class) {
                if (instance == null) {
                    instance = new UserAccount();
                }
            }
        }
        return instance;
    }

    public void init(Application app, String versionName, int versionCode, AccountListener listener) {
        this.application = app;
        this.versionName = versionName == null ? "" : versionName;
        this.versionCode = versionCode;
        this.listener = listener;
    }

    public static DeviceInfo getDeviceInfo() {
        return DeviceInfo.getInstance();
    }

    public Application getApplication() {
        return application;
    }

    public AccountListener getListener() {
        return listener;
    }

    public String getChannel() {
        return AppConstants.channelId;
    }

    public String getUserId() {
        return UserManager.INSTANCE.getUid();
    }

    @Override public String getAdTestInfo() { return null; }
    @Override public String getWeiboUid() { return UserManager.INSTANCE.getUserIdstr(); }
    @Override public String getAid() {
        return UserManager.INSTANCE.getGuestInfo() == null ? "" : UserManager.INSTANCE.getGuestInfo().getAid();
    }
    @Override public String getLoginType() { return UserManager.hasUser() ? "weibo" : "guest"; }
    @Override public String getGsid() { return UserManager.INSTANCE.getGsid(); }
    @Override public boolean isSsoVersion2() { return false; }
    @Override public boolean isHmsAvailable() { return false; }
    @Override public String getAgVersion() { return ""; }
    @Override public String getHmsVersion() { return ""; }
    @Override public boolean isOppoDevice() { return "oppo".equalsIgnoreCase(Build.MANUFACTURER); }
    @Override public String getOppoAppStoreVersion() { return ""; }
    @Override public String getVivoRomVersion() { return ""; }
    @Override public String getVivoAppStoreVersion() { return ""; }
    @Override public String getAppVisibility() { return application == null ? "0" : "1"; }
    @Override public String getSeId() { return SeIdManager.getInstance().getSeId(); }
    @Override public String getDeviceId() { return DeviceInfo.getAndroidId(); }
    @Override public String getLDid() { return DeviceInfo.getAndroidId(); }
    @Override public String getUdid() { return DeviceInfo.getAndroidId(); }
    @Override public String getIParam() { return DeviceInfo.getImei(); }
    @Override public String getMParam() { return DeviceInfo.getMacAddress(); }
    @Override public String getAParam() { return DeviceInfo.getAndroidId(); }
    @Override public String getOParam() { return ""; }
    @Override public String getSParam() { return ""; }
    @Override public String getSand() { return ""; }
    @Override public String getOldChwm() { return AppConstants.appId; }
    @Override public String getChwm() { return AppConstants.appId; }
    @Override public String getFrom() { return AppConstants.channelId; }
    @Override public String getAppVersion() { return versionName; }
    @Override public String getUserType() { return ""; }
    @Override public String getOsSdk() { return String.valueOf(Build.VERSION.SDK_INT); }
    @Override public String getUa() { return DeviceInfo.getDeviceBrandModel() + "__pad__" + versionName + "__android__" + DeviceInfo.getOsVersion(); }
    @Override public String getUserAgent() {
        return "SinaNewsPad/" + versionName + " (" + versionCode + "; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
    @Override public String getXUserAgent() { return getUserAgent(); }
    @Override public String getSessionTimes() { return "1"; }
    @Override public String getCity() { return ""; }
    @Override public String getLocation() { return ""; }
    @Override public String getConnectionType() {
        NetType type = NetworkMonitor.getNetType();
        if (type == NetType.WifiNetType.INSTANCE) return "wifi";
        if (type == NetType.CellularNetType.INSTANCE) return "cellular";
        if (type == NetType.EthernetNetType.INSTANCE) return "ethernet";
        if (type == NetType.NoNetType.INSTANCE) return "none";
        return "unknown";
    }
    @Override public String getSchemeCall() { return ""; }
    @Override public String getPushParams() { return ""; }
    @Override public String getIpv4() { return DeviceInfo.getIpAddress(); }
    @Override public String getWebViewUa() { return ""; }
    @Override public String getWxApiVersion() { return ""; }
    @Override public String getWxOpenSdkVersion() { return ""; }
    @Override public boolean isYoungMode() { return false; }
    @Override public String getCloseAd() { return "0"; }
    @Override public String getVAID() { return ""; }
    @Override public String getUserMode() { return TextUtils.isEmpty(getGsid()) ? "0" : "1"; }

    /** Token status codes from the server are acted on. */
    @Override public boolean O() { return true; }

    /** No login runs inside this class; the QR login keeps its own state. */
    @Override public boolean l() { return false; }
}
