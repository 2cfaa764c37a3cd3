package app.api;

/**
 * The account, device and app values ApiBase adds to every request as common params and headers.
 */
public interface ApiCache {
    String getAdTestInfo();
    String getWeiboUid();
    String getAid();
    String getLoginType();
    String getGsid();
    boolean isSsoVersion2();
    boolean isHmsAvailable();
    String getAgVersion();
    String getHmsVersion();
    boolean isOppoDevice();
    String getOppoAppStoreVersion();
    String getVivoRomVersion();
    String getVivoAppStoreVersion();
    String getAppVisibility();
    String getSeId();
    String getDeviceId();
    String getLDid();
    String getUdid();
    String getIParam();
    String getMParam();
    String getAParam();
    String getOParam();
    String getSParam();
    String getSand();
    String getOldChwm();
    String getChwm();
    String getFrom();
    String getAppVersion();
    String getUserType();
    String getOsSdk();
    String getUa();
    String getUserAgent();
    String getXUserAgent();
    String getSessionTimes();
    String getCity();
    String getLocation();
    String getConnectionType();
    String getSchemeCall();
    String getPushParams();
    String getIpv4();
    String getWebViewUa();
    String getWxApiVersion();
    String getWxOpenSdkVersion();
    boolean isYoungMode();
    String getCloseAd();
    String getVAID();
    String getUserMode();

    /** Whether server token status codes are acted on. */
    boolean O();

    /** Whether a login is in progress. */
    boolean l();
}
