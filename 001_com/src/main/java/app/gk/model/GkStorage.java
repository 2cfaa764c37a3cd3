package app.gk.model;

/** Client values the GK requests carry. */
public interface GkStorage {
    String getUserAgent();

    String getXUserAgent();

    String getDeviceId();

    String getFrom();

    String getChwm();

    String getConnectionType();

    String getCity();

    String getLon();

    String getLat();

    String getAppVersion();

    String getAppEnv();

    String getLDid();

    String getPhoneYear();

    String getLoginType();

    String getWeiboUid();

    String getAuthUid();
}
