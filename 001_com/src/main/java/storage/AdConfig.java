package storage;

import android.os.Build;

import account.UserAccount;
import app.config.AppConstants;
import app.gk.model.GkStorage;
import deviceid.DeviceIdProvider;
import version.AppVersion;

/**
 * The client values the GK requests carry, taken from the app's own settings and, for network and
 * account, from UserAccount, as the API requests carry them. No location source: lon/lat are "".
 */
public class AdConfig implements GkStorage {
    @Override
    public String getUserAgent() {
        return "NewsPad/" + AppVersion.getVersionName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    @Override
    public String getXUserAgent() {
        return getUserAgent();
    }

    @Override
    public String getDeviceId() {
        return DeviceIdProvider.getInstance().getDeviceId();
    }

    @Override
    public String getFrom() {
        return AppConstants.channelId;
    }

    @Override
    public String getChwm() {
        return AppConstants.appId;
    }

    @Override
    public String getConnectionType() {
        return UserAccount.getInstance().getConnectionType();
    }

    @Override
    public String getCity() {
        return UserAccount.getInstance().getCity();
    }

    @Override
    public String getLon() {
        return "";
    }

    @Override
    public String getLat() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return AppVersion.getVersionName();
    }

    @Override
    public String getAppEnv() {
        return "release";
    }

    @Override
    public String getLDid() {
        return getDeviceId();
    }

    @Override
    public String getPhoneYear() {
        return "";
    }

    @Override
    public String getLoginType() {
        return UserAccount.getInstance().getLoginType();
    }

    @Override
    public String getWeiboUid() {
        return UserAccount.getInstance().getWeiboUid();
    }

    @Override
    public String getAuthUid() {
        return UserAccount.getInstance().getUserId();
    }
}
