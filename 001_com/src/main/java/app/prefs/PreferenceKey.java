/*
 * Maps each constant to a fixed preference name string, which getPrefName returns unchanged. Most
 * names share one dotted prefix, but SCORE, APP_PREFS, AUTO_UPDATE_VERSION and
 * APP_RECOMMEND_DOWNLOAD use other forms, so a name cannot be rebuilt from its constant.
 */
package app.prefs;

public enum PreferenceKey {
    APPLICATION("sinanews.application"),
    CONFIGURATION("sinanews.configuration"),

    OFFLINE("sinanews.offline"),
    SETTINGS("sinanews.settings"),   // 设置
    THEME("sinanews.theme"),               // 主题
    SINA_WEIBO_USERS("sinanews.sina_weibo_users"),
    LOCATION("sinanews.location"),
    WEATHER("sinanews.weather"),
    ACCOUNT("sinanews.account"),
    PUSH("sinanews.push"),
    UPDATETIME("sinanews.updatetime"),
    SCORE("users.score"),
    COOKIES("sinanews.sina_cookies"),
    APP_PREFS("com_sina_news_app"),
    AUTO_UPDATE_VERSION("autoUpdateVersion"),
    SERVICE("sinanews.service"),

    NEWS_SEARCH("sinanews.news_search"),
    COMMENT("sinanews.comment"),

    CHAT_ROOM("sinanews.chatroom"),
    APP_RECOMMEND_DOWNLOAD("sinanews_apkdownload"),
    DAILY_NEWS("sinanews.dailynews"),
    OPERATIONAL_EVENT("sinanews.operational_event"),
    HTTP_LOG("sinanews.httplog"),
    CHANNEL("sinanews.channel"),
    /**
     * The lone semicolon ends the constant list, so new constants go above it.
     */
    ;

    /**
     * Only the constructor assigns this, so each constant's name is fixed.
     */
    private String prefName;

    PreferenceKey(String prefName) {
        this.prefName = prefName;
    }

    public String getPrefName() {
        return prefName;
    }
}
