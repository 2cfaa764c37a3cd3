/*
 * Names one shared-preference file per area of the app. getPrefName, getName, getFileName and
 * getPrefsName all return the same stored string, so any of them gives the same file.
 */
package app.store;

/**
 * Shared preference file keys.
 */
public enum PrefKey {

    APPLICATION("sinanews.application"),

    CONFIGURATION("sinanews.configuration"),

    OFFLINE("sinanews.offline"),

    SETTINGS("sinanews.settings"),

    THEME("sinanews.theme"),

    SINA_WEIBO_USERS("sinanews.sina_weibo_users"),

    LOCATION("sinanews.location"),

    WEATHER("sinanews.weather"),

    ACCOUNT("sinanews.account"),

    PUSH("sinanews.push"),

    UPDATETIME("sinanews.updatetime"),

    /**
     * SCORE, COOKIES, APP_PREFS and AUTO_UPDATE_VERSION do not follow the "sinanews.<area>"
     * pattern, so their file names cannot be built from the constant name.
     */
    SCORE("users.score"),

    COOKIES("sinanews.sina_cookies"),

    APP_PREFS("com_sina_news_app"),

    AUTO_UPDATE_VERSION("autoUpdateVersion"),

    SERVICE("sinanews.service"),

    NEWS_SEARCH("sinanews.news_search"),

    COMMENT("sinanews.comment"),

    CHAT_ROOM("sinanews.chatroom"),


    /**
     * This name uses an underscore where most others use a dot.
     */
    APP_RECOMMEND_DOWNLOAD("sinanews_apkdownload"),

    DAILY_NEWS("sinanews.dailynews"),

    OPERATIONAL_EVENT("sinanews.operational_event"),

    HTTP_LOG("sinanews.httplog"),

    CHANNEL("sinanews.channel"),

    USER_PRIVACY_TIPS("sinanews.user_privacy_tips"),

    AUDIO("sinanews.audio"),

    SESSION("sinanews.session"),

    WEIBO("sinanews.weibo"),

    WEIBO_FM("sinanews.weibo_fm.data");




    /**
     * Stores the name exactly as given, with no prefix or suffix added.
     */
    PrefKey(String prefName) {
        this.prefName = prefName;
    }

    public String getPrefName() {
        return prefName;
    }

    public String getName() {
        return prefName;
    }

    public String getFileName() {
        return prefName;
    }

    public String getPrefsName() {
        return prefName;
    }

    /**
     * Set only in the constructor, so each constant's file name stays fixed.
     */
    private String prefName;  // name of the preference file

}
