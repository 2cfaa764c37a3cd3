/*
 * Holds one news article's content as a tree of plain data classes. NewsContent wraps a single
 * Data object. Data carries the article's text fields plus lists of typed modules: pictures,
 * videos, audio, votes, live blocks, reading and picture recommendations, app promotions and Weibo
 * entries. Most module wrappers pair a type string with a data object or list. Many getters for
 * object and list fields create, store and return an empty value when the field is null, so a
 * missing branch reads as empty rather than null, but the read leaves that empty value behind in
 * the bean. Setters store whatever they receive, including null. Only RecommendPicItem also
 * supports Android Parcel transfer, and it relies on a fixed field order.
 */
package com.sina.news.article.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelvotor.lib.base.base.bean.VideoInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.fragment.StringUtils;

/**
 * Top-level holder that pairs one Data with an isProcessed flag, on top of whatever BaseBean
 * declares. Callers normally go through getData, which never yields null.
 */
public class NewsContent extends BaseBean {

    public  static final int STATUS_FROM_WEB = 302;

    private Data data;
    /**
     * Starts false and changes only through setProcessed. No method in this class flips it, so
     * whichever code treats the content as handled must set it.
     */
    private boolean isProcessed;

    /**
     * Lazily creates an empty Data and keeps it, so repeated calls return the same instance and
     * edits to it persist. Because the placeholder is stored, this getter cannot tell a caller
     * whether data was ever supplied; a later serialization would also write the empty object.
     */
    public Data getData() {
        if (data == null) {
            data = new Data();
        }
        return data;
    }

    public boolean isProcessed() {
        return isProcessed;
    }

    /**
     * Stores the argument as is, null included; the next getData call replaces a null with a fresh
     * empty Data.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setProcessed(boolean isProcessed) {
        this.isProcessed = isProcessed;
    }

    /**
     * Type-tagged wrapper around one SpecialContent. Its getter builds the inner object on demand,
     * so getData().isInvalid() can be called without a null check and reports true for the
     * placeholder.
     */
    public static class SpecialContentData implements Serializable {
        private static final long serialVersionUID = 1L;
        private SpecialContent data;
        private String type;

        public SpecialContent getData() {
            if (data == null) {
                data = new SpecialContent();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(SpecialContent data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Flat holder of three strings with no defaults. Every getter returns null until its setter
     * runs, unlike the wrapper classes here that fill in their contents lazily.
     */
    public static class EditQuestionData implements Serializable {
        private static final long serialVersionUID = 2242504275793906342L;
        private String data;
        private String title;
        private String type;

        public String getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * List module of Weibo entries. Extending BaseModule adds the transient native-handling flag.
     * getData hands back the stored list itself, so adding to the result edits this module.
     */
    public static class WeiboGroupData extends BaseModule implements Serializable {
        private static final long serialVersionUID = 7511036700468268244L;
        private List<Weibo> data;
        private String type;

        public List<Weibo> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<Weibo> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Download and launch details for one app. Only openUrl gets a default; appName, dlUrl,
     * dlUrlShare, miniVer and packName stay null until set.
     */
    public static class AppDownInfo implements Serializable {
        private static final long serialVersionUID = 6879747153115678355L;
        private String appName;
        private String dlUrl;
        private String dlUrlShare;
        private String miniVer;
        private List<String> openUrl;
        private String packName;

        /**
         * Returns the live list, not a copy, so add or clear on the result changes this bean. A
         * null field becomes a new empty list that is kept for later calls, so two calls return
         * the same object.
         */
        public List<String> getOpenUrl() {
            if (openUrl == null) {
                openUrl = new ArrayList(0);
            }
            return openUrl;
        }

        public String getAppName() {
            return appName;
        }

        public String getDlUrl() {
            return dlUrl;
        }

        public String getDlUrlShare() {
            return dlUrlShare;
        }

        public String getMiniVer() {
            return miniVer;
        }

        public String getPackName() {
            return packName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDlUrl(String dlUrl) {
            this.dlUrl = dlUrl;
        }

        public void setDlUrlShare(String dlUrlShare) {
            this.dlUrlShare = dlUrlShare;
        }

        public void setMiniVer(String miniVer) {
            this.miniVer = miniVer;
        }

        public void setOpenUrl(List<String> openUrl) {
            this.openUrl = openUrl;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }
    }

    /**
     * Type-tagged wrapper around one Audio. Data keeps a list of these in audioModule, and each
     * getData call creates the Audio if it is missing.
     */
    public static class AudioData implements Serializable {
        private static final long serialVersionUID = -2033322456298428514L;
        private Audio data;
        private String type;

        public Audio getData() {
            if (data == null) {
                data = new Audio();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(Audio data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Wraps one Subscribe with its type. ExtInfo reaches it through getChannel, so a chain such as
     * extInfo.getChannel().getData().getName() never meets a null object, though the final string
     * can still be null.
     */
    public static class ChannelData implements Serializable {
        private static final long serialVersionUID = -7155063891674001292L;
        private Subscribe data;
        private String type;

        public Subscribe getData() {
            if (data == null) {
                data = new Subscribe();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(Subscribe data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One related-reading entry. pubDate and totalComment are ints that default to 0, and every
     * string field defaults to null, with no lazy filling.
     */
    public static class DeepRead implements Serializable {
        private static final long serialVersionUID = -2906228191674925173L;
        private String authorPic;
        private String kpic;
        private String localAuthorPic;
        private String localPic;
        private String newsId;
        private String pic;
        private int pubDate;
        private String source;
        private String summary;
        private String title;
        private int totalComment;
        private String url;

        public String getAuthorPic() {
            return authorPic;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLocalAuthorPic() {
            return localAuthorPic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getNewsId() {
            return newsId;
        }

        public int getPubDate() {
            return pubDate;
        }

        public String getSource() {
            return source;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalComment() {
            return totalComment;
        }

        public String getUrl() {
            return url;
        }

        public void setAuthorPic(String authorPic) {
            this.authorPic = authorPic;
        }

        /**
         * Copies the value into pic as well, so kpic and pic stay equal whenever kpic is set
         * through this method. This class has no getter for pic, and setting kpic is the only way
         * pic changes here.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }

        public void setLocalAuthorPic(String localAuthorPic) {
            this.localAuthorPic = localAuthorPic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * List of DeepRead entries with a title and an int showType that defaults to 0. getData
     * returns a stored empty list when none was set.
     */
    public static class DeepReadModuleData implements Serializable {
        private static final long serialVersionUID = 7393989442912957403L;
        private List<DeepRead> data;
        private int showType;
        private String title;
        private String type;

        public List<DeepRead> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public int getShowType() {
            return showType;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setData(List<DeepRead> data) {
            this.data = data;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Groups two optional extras, a channel and a list of app promotions. Both getters create the
     * missing wrapper, so extInfo.getOpenAppData().getData() yields an empty list rather than
     * throwing when nothing was provided.
     */
    public static class ExtInfo implements Serializable {
        private static final long serialVersionUID = 4811435292354051527L;
        private ChannelData channel;
        private OpenAppData openApp;

        public ChannelData getChannel() {
            if (channel == null) {
                channel = new ChannelData();
            }
            return channel;
        }

        /**
         * The accessor names say OpenAppData while the field is named openApp. Like the other lazy
         * getters, the first call stores a new empty OpenAppData.
         */
        public OpenAppData getOpenAppData() {
            if (openApp == null) {
                openApp = new OpenAppData();
            }
            return openApp;
        }

        public void setChannel(ChannelData channel) {
            this.channel = channel;
        }

        public void setOpenAppData(OpenAppData openApp) {
            this.openApp = openApp;
        }
    }

    /**
     * Wrapper around a list of keyword strings with a type tag. The list is created empty and
     * stored on first read when absent.
     */
    public static class KeysData implements Serializable {
        private static final long serialVersionUID = 4286492718449761624L;
        private List<String> data;
        private String type;

        public List<String> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Pair of link and text strings. It does not implement Serializable, and it is held only by
     * Data, which does not implement it either.
     */
    public static class ReportInfo {
        private String link;
        private String text;

        /**
         * A null link becomes an empty string that is stored, so callers can compare or
         * concatenate without null checks. A setLink(null) is replaced by an empty string on the
         * next read.
         */
        public String getLink() {
            if (link == null) {
                link = "";
            }
            return link;
        }

        /**
         * Same rule as getLink: a null text is turned into an empty string and kept.
         */
        public String getText() {
            if (text == null) {
                text = "";
            }
            return text;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * One answer's tally inside a PollResult. percent, trustDigit and varCount are kept as the
     * strings given, so any arithmetic on them needs parsing by the caller.
     */
    public static class Result implements Serializable {
        private static final long serialVersionUID = -8337704019373507766L;
        private int answerId;
        private String name;
        private String percent;
        private String trustDigit;
        private String varCount;

        public int getAnswerId() {
            return answerId;
        }

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getTrustDigit() {
            return trustDigit;
        }

        public String getVarCount() {
            return varCount;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setTrustDigit(String trustDigit) {
            this.trustDigit = trustDigit;
        }

        public void setVarCount(String varCount) {
            this.varCount = varCount;
        }
    }

    /**
     * One promoted app entry, with separate text for download and open states, pictures, and an
     * AppDownInfo for the Android side. Two fields are transient, so Java serialization drops
     * them.
     */
    public static class OpenApp implements Serializable {
        private static final long serialVersionUID = 5597718924804122642L;
        private AppDownInfo android;
        private String appid;
        private String btnText;
        private String dlBtnText;
        private String dlIntro;
        private String dlText;
        private String icon;
        private String inChannel;
        /**
         * Transient, so Java serialization skips it and a deserialized copy starts at 0; it
         * changes only through setIndex.
         */
        private transient int index;
        /**
         * Transient like index, so a deserialized copy reports false until setInstalled is called
         * again.
         */
        private transient boolean isInstalled;
        private String localPic;
        private String openBtnText;
        private String openIntro;
        private String openText;
        private String pic;

        /**
         * Creates and stores an empty AppDownInfo when none is present, so
         * getAndroid().getOpenUrl() always yields a list.
         */
        public AppDownInfo getAndroid() {
            if (android == null) {
                android = new AppDownInfo();
            }
            return android;
        }

        public String getAppid() {
            return appid;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getDlBtnText() {
            return dlBtnText;
        }

        public String getDlIntro() {
            return dlIntro;
        }

        public String getDlText() {
            return dlText;
        }

        public String getIcon() {
            return icon;
        }

        public String getInChannel() {
            return inChannel;
        }

        public int getIndex() {
            return index;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getOpenBtnText() {
            return openBtnText;
        }

        public String getOpenIntro() {
            return openIntro;
        }

        public String getOpenText() {
            return openText;
        }

        public String getPic() {
            return pic;
        }

        public boolean isInstalled() {
            return isInstalled;
        }

        public void setAndroid(AppDownInfo android1) {
            this.android = android1;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setDlBtnText(String dlBtnText) {
            this.dlBtnText = dlBtnText;
        }

        public void setDlIntro(String dlIntro) {
            this.dlIntro = dlIntro;
        }

        public void setDlText(String dlText) {
            this.dlText = dlText;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInChannel(String inChannel) {
            this.inChannel = inChannel;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setInstalled(boolean isInstalled) {
            this.isInstalled = isInstalled;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setOpenBtnText(String openBtnText) {
            this.openBtnText = openBtnText;
        }

        public void setOpenIntro(String openIntro) {
            this.openIntro = openIntro;
        }

        public void setOpenText(String openText) {
            this.openText = openText;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Type-tagged list of OpenApp entries, reached through ExtInfo.getOpenAppData. The list is
     * created empty and stored on first read.
     */
    public static class OpenAppData implements Serializable {
        private static final long serialVersionUID = -6028009805473019056L;
        private List<OpenApp> data;
        private String type;

        public List<OpenApp> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<OpenApp> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Results for one poll question: question text, an int id, a state string and the per-answer
     * Result list. The list is filled in lazily.
     */
    public static class PollResult implements Serializable {
        private static final long serialVersionUID = 8887748280479305088L;
        private List<Result> answer;
        private String question;
        private int questionId;
        private String questionState;

        /**
         * Returns the stored list, creating an empty one when absent. Results added to it become
         * part of this PollResult.
         */
        public List<Result> getAnswer() {
            if (answer == null) {
                answer = new ArrayList(0);
            }
            return answer;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionState() {
            return questionState;
        }

        public void setAnswer(List<Result> answer) {
            this.answer = answer;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionState(String questionState) {
            this.questionState = questionState;
        }
    }

    /**
     * Holds a list of Recommend items. getList never returns null because a missing list is
     * replaced by a stored empty one.
     */
    public static class RecommendData implements Serializable {
        private static final long serialVersionUID = 8681894559353570408L;
        private List<Recommend> list;

        public List<Recommend> getList() {
            if (list == null) {
                list = new ArrayList(0);
            }
            return list;
        }

        public void setList(List<Recommend> list) {
            this.list = list;
        }
    }

    /**
     * Second top-level holder built on BaseBean like NewsContent. It carries a RecommendData
     * instead of a Data, and getData creates that on demand.
     */
    public static class NewsContentRecommendData extends BaseBean {

        private RecommendData data;

        public RecommendData getData() {
            if (data == null) {
                data = new RecommendData();
            }
            return data;
        }

        public void setData(RecommendData data) {
            this.data = data;
        }
    }

    /**
     * Module holding a single Weibo rather than a list. getData creates an empty Weibo on first
     * read, whose own getPics and getUser are lazy too.
     */
    public static class SingleWeiboData extends BaseModule implements Serializable {
        private static final long serialVersionUID = 944610515233927548L;
        private Weibo data;
        private String type;

        public Weibo getData() {
            if (data == null) {
                data = new Weibo();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(Weibo data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Free-form content block described by a style type and a model name. isInvalid is the only
     * logic in it.
     */
    public static class SpecialContent implements Serializable {
        private static final long serialVersionUID = 1L;
        private String content;
        private String modelName;
        private String styleType;

        public String getContent() {
            return content;
        }

        public String getModelName() {
            return modelName;
        }

        public String getStyleType() {
            return styleType;
        }

        /**
         * True when styleType or content is blank by StringUtils.isBlank; modelName is not
         * consulted. Example: styleType "a" with content null gives true, while two non-blank
         * values give false whatever modelName holds.
         */
        public boolean isInvalid() {
            return StringUtils.isBlank(styleType) || StringUtils.isBlank(content);
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }
    }

    /**
     * Author details shared by Weibo, Retweeted and WeiboGroup. verifiedType is an int that
     * defaults to 0, and the strings default to null.
     */
    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        private String description;
        private String id;
        private String localProfileImageUrl;
        private String name;
        private String profileImageUrl;
        private int verifiedType;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getLocalProfileImageUrl() {
            return localProfileImageUrl;
        }

        public String getName() {
            return name;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public int getVerifiedType() {
            return verifiedType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLocalProfileImageUrl(String localProfileImageUrl) {
            this.localProfileImageUrl = localProfileImageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileImageUrl(String profileImageUrl) {
            this.profileImageUrl = profileImageUrl;
        }

        public void setVerifiedType(int verifiedType) {
            this.verifiedType = verifiedType;
        }
    }

    /**
     * One Weibo entry with counters, text, pictures, an author and an optional reposted entry.
     * pics and user are created lazily; retweetedStatus is not.
     */
    public static class Weibo implements Serializable {
        private static final long serialVersionUID = 9018096575700051486L;
        private int comments;
        private int deleted;
        private int groupIndex;
        private int index;
        /**
         * Kept as a string next to the int pubDate. Nothing here converts one into the other, so
         * the two can disagree if set separately.
         */
        private String jsPubDate;
        private List<Pic> pics;
        private int pubDate;
        private int reposts;
        private Retweeted retweetedStatus;
        private String text;
        private User user;
        private String wapUrl;
        private int weiboArticle;
        private String weiboId;

        /**
         * Returns the stored picture list, creating an empty one when absent, so getPics().size()
         * is safe on any instance.
         */
        public List<Pic> getPics() {
            if (pics == null) {
                pics = new ArrayList(0);
            }
            return pics;
        }

        /**
         * Creates an empty User on first read when none was set. A missing author therefore shows
         * up as a User whose fields are all null or 0, not as null.
         */
        public User getUser() {
            if (user == null) {
                user = new User();
            }
            return user;
        }

        public int getComments() {
            return comments;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getIndex() {
            return index;
        }

        public String getJsPubDate() {
            return jsPubDate;
        }

        public int getPubDate() {
            return pubDate;
        }

        public int getReposts() {
            return reposts;
        }

        /**
         * Unlike getPics and getUser, this returns the raw field, so it is null until
         * setRetweetedStatus is called with a value. Callers must check it before use.
         */
        public Retweeted getRetweetedStatus() {
            return retweetedStatus;
        }

        public String getText() {
            return text;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public int getWeiboArticle() {
            return weiboArticle;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setJsPubDate(String jsPubDate) {
            this.jsPubDate = jsPubDate;
        }

        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setReposts(int reposts) {
            this.reposts = reposts;
        }

        public void setRetweetedStatus(Retweeted retweetedStatus) {
            this.retweetedStatus = retweetedStatus;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        public void setWeiboArticle(int weiboArticle) {
            this.weiboArticle = weiboArticle;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }
    }

    /**
     * Channel or subscription entry with a button text, id, intro and images. All fields default
     * to null, and the class has no lazy getters.
     */
    public static class Subscribe implements Serializable {
        private static final long serialVersionUID = -4601179543219044460L;
        private String btnText;
        private String id;
        private String intro;
        private String kpic;
        private String localPic;
        private String name;

        public String getBtnText() {
            return btnText;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getName() {
            return name;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Type-tagged wrapper around one TitlePic. Data.getTitlePic and this getData both create on
     * demand, so getTitlePic().getData().getKpic() returns at least an empty string.
     */
    public static class TitlePicData implements Serializable {
        private static final long serialVersionUID = 1499340426252694055L;
        private TitlePic data;
        private String type;

        public TitlePic getData() {
            if (data == null) {
                data = new TitlePic();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(TitlePic data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Type-tagged wrapper around one Vote. Data keeps a list of these in votes.
     */
    public static class VoteData implements Serializable {
        private static final long serialVersionUID = -2673224701820116554L;
        private Vote data;
        private String type;

        public Vote getData() {
            if (data == null) {
                data = new Vote();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(Vote data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Small live block made of three strings. isValid decides whether any of them carries content.
     */
    public static class Live implements Serializable {
        private static final long serialVersionUID = 3850814952807751598L;
        private String matchId;
        private String text;
        private String type;

        /**
         * Succeeds as soon as any one of text, matchId or type is non-blank, and fails only when
         * all three are blank. Example: only type "x" set gives true. An empty Live that
         * Data.getLive creates on demand reports false.
         */
        public boolean isValid() {
            return !StringUtils.isBlank(text)
                    || !StringUtils.isBlank(matchId)
                    || !StringUtils.isBlank(type);
        }

        public String getMatchId() {
            return matchId;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Width and height pair. The fields use an m prefix, but the accessors are plain getWidth and
     * getHeight.
     */
    public static class ImageSize implements Serializable {
        private static final long serialVersionUID = 3363671738015000013L;
        private int mHeight;
        private int mWidth;

        public int getHeight() {
            return mHeight;
        }

        public int getWidth() {
            return mWidth;
        }

        /**
         * Both sides must reach 100. Example: 120 by 90 gives false because the height is short,
         * and 100 by 100 gives true. Negative values fail as well.
         */
        public boolean isValid() {
            return this.mWidth >= 100 && this.mHeight >= 100;
        }

        /**
         * True when either side is exactly 0. Example: 0 by 500 gives true, and -5 by 500 gives
         * false because only zero is tested.
         */
        public boolean isWidthOrHeightZero() {
            return this.mWidth == 0 || this.mHeight == 0;
        }

        public void setHeight(int height) {
            this.mHeight = height;
        }

        public void setWidth(int width) {
            this.mWidth = width;
        }
    }

    /**
     * One recommended article. Some fields carry short notes on their meaning, and pv is the only
     * field filled in lazily.
     */
    public static class Recommend implements Serializable {
        private static final long serialVersionUID = 208516756054038487L;
        private String category; //栏目id
        private int comment;
        private String dataid; //频道id
        private String expId;
        private String kpic; //高清大图链接
        private String link; //新闻链接
        private String localPic; //本地图片链接
        private String newsId; //新闻id
        private String pic; //新闻图片
        private List<String> pv;
        private String recommendInfo;
        private String showTimeStr;
        private String title; //新闻标题
        private VideoInfo videoInfo;
        /**
         * A plain boolean, not transient, so unlike OpenApp's index and isInstalled it survives
         * Java serialization.
         */
        private boolean isRead;

        /**
         * Returns the stored pv list, creating an empty one when absent. Callers can iterate it
         * without a null check.
         */
        public List<String> getPv() {
            if (pv == null) {
                pv = new ArrayList(0);
            }
            return pv;
        }

        public String getCategory() {
            return category;
        }

        public int getComment() {
            return comment;
        }

        public String getDataid() {
            return dataid;
        }

        public String getExpId() {
            return expId;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLink() {
            return link;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getPic() {
            return pic;
        }

        public String getRecommendInfo() {
            return recommendInfo;
        }

        public String getShowTimeStr() {
            return showTimeStr;
        }

        public String getTitle() {
            return title;
        }

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public void setExpId(String expId) {
            this.expId = expId;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPv(List<String> pv) {
            this.pv = pv;
        }

        public void setRead(boolean isRead) {
            this.isRead = isRead;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public void setShowTimeStr(String showTimeStr) {
            this.showTimeStr = showTimeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoInfo(VideoInfo videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * One poll question with its answer options. least and most are strings and checkNull is an
     * int; no method here interprets them.
     */
    public static class PollQuestion implements Serializable {
        private static final long serialVersionUID = -4513794914993744474L;
        private List<Option> answer;
        private int checkNull;
        private String least;
        private String most;
        private String question;
        private int questionId;
        private String questionState;

        /**
         * Returns the live list of Option objects, creating and storing an empty list when none
         * was set.
         */
        public List<Option> getAnswer() {
            if (answer == null) {
                answer = new ArrayList(0);
            }
            return answer;
        }

        public int getCheckNull() {
            return checkNull;
        }

        public String getLeast() {
            return least;
        }

        public String getMost() {
            return most;
        }

        public String getQuestion() {
            return question;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionState() {
            return questionState;
        }

        public void setAnswer(List<Option> answer) {
            this.answer = answer;
        }

        public void setCheckNull(int checkNull) {
            this.checkNull = checkNull;
        }

        public void setLeast(String least) {
            this.least = least;
        }

        public void setMost(String most) {
            this.most = most;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionState(String questionState) {
            this.questionState = questionState;
        }
    }

    /**
     * One selectable answer with an int id, a state string and a display name, all stored as
     * given.
     */
    public static class Option implements Serializable {
        private static final long serialVersionUID = -1760984674938418338L;
        private int answerId;
        private String answerState;
        private String name;

        public int getAnswerId() {
            return answerId;
        }

        public String getAnswerState() {
            return answerState;
        }

        public String getName() {
            return name;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setAnswerState(String answerState) {
            this.answerState = answerState;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A whole poll: ids, names, state, voter counts as strings, a style flag, and the question and
     * result lists. Only the two lists are created lazily.
     */
    public static class Vote implements Serializable {
        private static final long serialVersionUID = -7751371416436206088L;
        private int pkStyleFlag;
        private String pollId;
        private String pollName;
        private List<PollQuestion> pollQuestion;
        private List<PollResult> pollResult;
        private String pollState;
        private String trustVoterNum;
        private String voteId;
        private String voteUrl;
        private String voterNum;

        /**
         * Creates the question list on first read if it is absent. Questions added to the result
         * become part of this Vote.
         */
        public List<PollQuestion> getPollQuestion() {
            if (pollQuestion == null) {
                pollQuestion = new ArrayList(0);
            }
            return pollQuestion;
        }

        /**
         * Same lazy rule for the results list, kept separate from pollQuestion; the two lists are
         * not linked by any code here.
         */
        public List<PollResult> getPollResult() {
            if (pollResult == null) {
                pollResult = new ArrayList(0);
            }
            return pollResult;
        }

        public int getPkStyleFlag() {
            return pkStyleFlag;
        }

        public String getPollId() {
            return pollId;
        }

        public String getPollName() {
            return pollName;
        }

        public String getPollState() {
            return pollState;
        }

        public String getTrustVoterNum() {
            return trustVoterNum;
        }

        public String getVoteId() {
            return voteId;
        }

        public String getVoteUrl() {
            return voteUrl;
        }

        public String getVoterNum() {
            return voterNum;
        }

        public void setPkStyleFlag(int pkStyleFlag) {
            this.pkStyleFlag = pkStyleFlag;
        }

        public void setPollId(String pollId) {
            this.pollId = pollId;
        }

        public void setPollName(String pollName) {
            this.pollName = pollName;
        }

        public void setPollQuestion(List<PollQuestion> pollQuestion) {
            this.pollQuestion = pollQuestion;
        }

        public void setPollResult(List<PollResult> pollResult) {
            this.pollResult = pollResult;
        }

        public void setPollState(String pollState) {
            this.pollState = pollState;
        }

        public void setTrustVoterNum(String trustVoterNum) {
            this.trustVoterNum = trustVoterNum;
        }

        public void setVoteId(String voteId) {
            this.voteId = voteId;
        }

        public void setVoteUrl(String voteUrl) {
            this.voteUrl = voteUrl;
        }

        public void setVoterNum(String voterNum) {
            this.voterNum = voterNum;
        }
    }

    /**
     * Reposted entry nested in Weibo. It mirrors Weibo's text, time, pictures and author, but has
     * no counters or index fields.
     */
    public static class Retweeted implements Serializable {
        private static final long serialVersionUID = 1L;
        private int deleted;
        private String jsPubDate;
        private List<Pic> pics;
        private int pubDate;
        private String text;
        private User user;
        private String wapUrl;
        private String weiboId;

        /**
         * Creates and stores an empty picture list when absent, as Weibo.getPics does.
         */
        public List<Pic> getPics() {
            if (pics == null) {
                pics = new ArrayList(0);
            }
            return pics;
        }

        /**
         * Creates an empty User when none was set, so getUser().getName() returns null rather than
         * throwing.
         */
        public User getUser() {
            if (user == null) {
                user = new User();
            }
            return user;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getJsPubDate() {
            return jsPubDate;
        }

        public int getPubDate() {
            return pubDate;
        }

        public String getText() {
            return text;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setJsPubDate(String jsPubDate) {
            this.jsPubDate = jsPubDate;
        }

        public void setPics(List<Pic> pics) {
            this.pics = pics;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }
    }

    /**
     * Lighter entry with a single pic string instead of a picture list. Only user is created
     * lazily.
     */
    public static class WeiboGroup implements Serializable {
        private static final long serialVersionUID = -21430177450456915L;
        private String pic;
        private int pubDate;
        private String text;
        private User user;
        private String wapUrl;

        public User getUser() {
            if (user == null) {
                user = new User();
            }
            return user;
        }

        public String getPic() {
            return pic;
        }

        public int getPubDate() {
            return pubDate;
        }

        public String getText() {
            return text;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }
    }

    /**
     * Header picture for the article. height is a float while swh is an int, and nothing here
     * relates them.
     */
    public static class TitlePic implements Serializable {
        private static final long serialVersionUID = 8384803153432906317L;
        private String date;
        private String extra;
        private float height;
        private String kpic;
        private String localPic;
        private String longTitle;
        /**
         * Deprecated and without a getter. It only receives the copies that setKpic writes.
         */
        @Deprecated
        private String pic;
        private String source;
        private int swh;
        private String title;

        /**
         * A null kpic becomes an empty string that is stored, so callers get "" rather than null
         * for a missing header image.
         */
        public String getKpic() {
            if (this.kpic == null) {
                this.kpic = "";
            }
            return this.kpic;
        }

        /**
         * Writes the value into both kpic and the deprecated pic. After setKpic(null), pic is null
         * while the next getKpic stores and returns "".
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }

        public String getDate() {
            return date;
        }

        public String getExtra() {
            return extra;
        }

        public float getHeight() {
            return height;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getLongTitle() {
            return longTitle;
        }

        public String getSource() {
            return source;
        }

        public int getSwh() {
            return swh;
        }

        public String getTitle() {
            return title;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSwh(int swh) {
            this.swh = swh;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One picture with its URLs, local paths, size, wrap size and grouping data. isCover and
     * isSmall are ints while isHidden is a boolean, so callers test them differently.
     */
    public static class Pic implements Serializable {
        private static final long serialVersionUID = -222632312376431220L;
        private String alt;
        private int count;
        private String gif;
        private int groupIndex;
        private int height;
        private int index;
        private int isCover;
        private boolean isHidden;
        private int isSmall;
        private String kpic;
        private String localGif;
        private String localPic;
        private String localUrl;
        /**
         * Deprecated and without a getter. It changes only through setKpic, which copies kpic into
         * it.
         */
        @Deprecated
        private String pic;
        private String url;
        private int width;
        private int wrapHeight;
        private int wrapWidth;

        public String getAlt() {
            return alt;
        }

        public int getCount() {
            return count;
        }

        public String getGif() {
            return gif;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public int getIsCover() {
            return isCover;
        }

        public int getIsSmall() {
            return isSmall;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLocalGif() {
            return localGif;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getLocalUrl() {
            return localUrl;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getWrapHeight() {
            return wrapHeight;
        }

        public int getWrapWidth() {
            return wrapWidth;
        }

        public boolean isHidden() {
            return isHidden;
        }

        /**
         * Tests width alone against 100; height is ignored. Example: width 100 with height 1 gives
         * true, and width 99 gives false.
         */
        public boolean isValid() {
            return this.width >= 100;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setHidden(boolean isHidden) {
            this.isHidden = isHidden;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setIsCover(int isCover) {
            this.isCover = isCover;
        }

        public void setIsSmall(int isSmall) {
            this.isSmall = isSmall;
        }

        /**
         * Sets kpic and mirrors it into the deprecated pic, as the other picture classes here do.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }

        public void setLocalGif(String localGif) {
            this.localGif = localGif;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setLocalUrl(String localUrl) {
            this.localUrl = localUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setWrapHeight(int wrapHeight) {
            this.wrapHeight = wrapHeight;
        }

        public void setWrapWidth(int wrapWidth) {
            this.wrapWidth = wrapWidth;
        }
    }

    /**
     * Module holding one Pic. Data.getPics returns a list of these, and getFirstImageUrl reads the
     * first one's kpic.
     */
    public static class PicModule extends BaseModule implements Serializable {
        private static final long serialVersionUID = -450044245781315041L;
        private Pic data;
        private String type;

        /**
         * Creates an empty Pic on first read. A module with no picture therefore yields a Pic
         * whose kpic is null, not a null Pic.
         */
        public Pic getData() {
            if (data == null) {
                data = new Pic();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(Pic data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Titled list of Pic objects with a type tag. Its shape matches PicsGroup, but the two are
     * distinct classes.
     */
    public static class PicsModule extends BaseModule implements Serializable {
        private static final long serialVersionUID = -7604221528321485595L;
        private List<Pic> data;
        private String title;
        private String type;

        public List<Pic> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setData(List<Pic> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Titled list of pictures. Data uses this same class for both picsGroup and hdpicsGroup.
     */
    public static class PicsGroup extends BaseModule implements Serializable {
        private static final long serialVersionUID = -3551605612244856529L;
        private List<Pic> data;
        private String title;
        private String type;

        public List<Pic> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setData(List<Pic> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Type-tagged list of HdpicModule entries, inheriting BaseModule's transient flag. The list is
     * created empty on first read.
     */
    public static class HdpicModuleData extends BaseModule implements Serializable {
        private static final long serialVersionUID = -4236882820360555740L;
        private List<HdpicModule> data;
        private String type;

        public List<HdpicModule> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<HdpicModule> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Banner image with a size. The getter is spelled getKPic with a capital P, and setKpic
     * mirrors into the deprecated pic.
     */
    public static class TopBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String kpic;
        private String localPic;
        /**
         * Deprecated and without a getter; only setKpic writes it.
         */
        @Deprecated
        private String pic;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getKPic() {
            return kpic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Sets kpic and copies it into pic, so the two stay equal when set through this method.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            this.pic = kpic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Banner like TopBanner, but pic has its own getter and setter. setKpic leaves pic untouched,
     * so here the two fields can differ.
     */
    public static class AdBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String kpic;
        private String localPic;
        private String pic;
        private int width;


        public int getHeight() {
            return height;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getPic() {
            return pic;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Type-tagged wrapper around one TopBanner, created on demand by getData.
     */
    public static class TopBannerData implements Serializable {
        private static final long serialVersionUID = 6059639938523032421L;
        private TopBanner data;
        private String type;

        public TopBanner getData() {
            if (data == null) {
                data = new TopBanner();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(TopBanner data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Type-tagged wrapper around one AdBanner. Data.getAdBanner and this getData are both lazy, so
     * the chain to a banner never hits null.
     */
    public static class AdBannerData implements Serializable {
        private static final long serialVersionUID = 6590791362612867646L;
        private AdBanner data;
        private String type;

        public AdBanner getData() {
            if (data == null) {
                data = new AdBanner();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(AdBanner data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One video entry with stream URLs, a cover, play count, runtime and a pre-buffer id. All
     * string fields except preBufferId return null until set.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 583778916245816425L;
        public static final int WIDTH = 280;
        public static final int HEIGHT = 210;

        private String androidStream;
        private String flash;
        private int groupIndex;
        private int height;
        private int index;
        private String kpic;
        private String localPic;
        private String pic;
        private String playNumber;
        private String preBufferId;
        private String runtime;
        private String type;
        private String url;
        private String videoId;
        private boolean widtWidth;
        private int width;

        /**
         * A null preBufferId becomes a stored empty string. isValidForPreBuffer calls this, so
         * even that check turns a null field into "".
         */
        public String getPreBufferId() {
            if (preBufferId == null) {
                preBufferId = "";
            }
            return preBufferId;
        }

        public String getAndroidStream() {
            return androidStream;
        }

        public String getFlash() {
            return flash;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getPic() {
            return pic;
        }

        public String getPlayNumber() {
            return playNumber;
        }

        public String getRuntime() {
            return runtime;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Needs both a non-empty url and a non-empty preBufferId, judged by TextUtils.isEmpty.
         * Example: url "a" with preBufferId never set yields "" from the getter and so false;
         * setting both to non-empty text gives true.
         */
        public boolean isValidForPreBuffer() {
            return !TextUtils.isEmpty(getUrl()) && !TextUtils.isEmpty(getPreBufferId());
        }

        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream;
        }

        public void setFlash(String flash) {
            this.flash = flash;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPlayNumber(String playNumber) {
            this.playNumber = playNumber;
        }

        public void setPreBufferId(String preBufferId) {
            this.preBufferId = preBufferId;
        }

        public void setRuntime(String runtime) {
            this.runtime = runtime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Audio entry. Only title and url are defaulted to empty strings on read; icon, iconText,
     * local_icon and runtime stay null until set.
     */
    public static class Audio implements Serializable {
        private static final long serialVersionUID = -6861283511255441880L;
        private String icon;
        private String iconText;
        private int index;
        private String local_icon;
        private String runtime;
        private String title;
        private String url;

        /**
         * A null title is replaced by "" and kept, so later reads and callers see an empty string.
         */
        public String getTitle() {
            if (title == null) {
                title = "";
            }
            return this.title;
        }

        /**
         * Same rule as getTitle: a missing url reads as a stored empty string.
         */
        public String getUrl() {
            if (url == null) {
                url = "";
            }
            return this.url;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconText() {
            return iconText;
        }

        public int getIndex() {
            return index;
        }

        public String getLocal_icon() {
            return local_icon;
        }

        public String getRuntime() {
            return runtime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLocal_icon(String local_icon) {
            this.local_icon = local_icon;
        }

        public void setRuntime(String runtime) {
            this.runtime = runtime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Type-tagged list of VideoList entries. Data keeps a list of these modules in videosModule.
     */
    public static class VideoModule implements Serializable {
        private static final long serialVersionUID = -3613105205188725127L;
        private List<VideoList> data;
        private String type;

        public List<VideoList> getData() {
            if (data == null) {
                data = new ArrayList(0);
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(List<VideoList> data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One high-resolution gallery entry with a lead picture and a list of covers. Both are created
     * lazily; the other fields stay as set.
     */
    public static class HdpicModule implements Serializable {
        private static final long serialVersionUID = -5946024829698146765L;
        private int count;
        private List<Pic> covers;
        private int groupIndex;
        private int height;
        private int index;
        private String link;
        private String newsId;
        private Pic pic;
        private String title;

        /**
         * Creates and stores an empty cover list when none was set. Adding to the result edits
         * this entry.
         */
        public List<Pic> getCovers() {
            if (covers == null) {
                covers = new ArrayList(0);
            }
            return covers;
        }

        /**
         * Returns an empty stored Pic when none was set, so getPic().getKpic() yields null rather
         * than throwing.
         */
        public Pic getPic() {
            if (pic == null) {
                pic = new Pic();
            }
            return pic;
        }

        public int getCount() {
            return count;
        }

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public String getLink() {
            return link;
        }

        public String getNewsId() {
            return newsId;
        }


        public String getTitle() {
            return title;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCovers(List<Pic> covers) {
            this.covers = covers;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setPic(Pic pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Title plus one Video. getVideoInfo builds an empty Video on demand, and that Video's
     * getPreBufferId then reports "".
     */
    public static class VideoList implements Serializable {
        private static final long serialVersionUID = -7436450603303089719L;
        private String title;
        private Video videoInfo;

        public Video getVideoInfo() {
            if (videoInfo == null) {
                videoInfo = new Video();
            }
            return videoInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoInfo(Video videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Map picture with coordinates held as strings. It does not implement Serializable, and its
     * getters return null for anything unset.
     */
    public static class MapPicModuleData {
        private String alt;
        private String kpic;
        private String latitude;
        private String link;
        private String longitude;
        private String pic;

        public String getAlt() {
            return this.alt;
        }

        public String getKpic() {
            return this.kpic;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLink() {
            return this.link;
        }

        public String getLongitude() {
            return this.longitude;
        }

        public String getPic() {
            return this.pic;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Wrapper whose getData returns the raw field, unlike the module wrappers above, so it can be
     * null and callers must check it.
     */
    public static class MapPicModule {
        private MapPicModuleData data;

        public MapPicModuleData getData() {
            return this.data;
        }

        public void setData(MapPicModuleData mapPicModuleData) {
            this.data = mapPicModuleData;
        }
    }

    /**
     * Body of the article: text fields, ids, dates and every module list. Most object and list
     * getters create empty values on first read. The exceptions are shareInfo, mapPicModule and
     * the plain string and int fields.
     */
    public static class Data {
        private AdBannerData adBanner;
        private List<AudioData> audioModule;
        private String category;
        private Subscribe channel;
        private String commentId;
        private String content;
        private String coverImg;
        private String dataid;
        private List<DeepReadModuleData> deepReadModule;
        private String editNum;
        private EditQuestionData editQuestion;
        private int errorCode;
        private ExtInfo extInfo;
        private boolean hasSensitiveWords;
        private List<PicsGroup> hdpicsGroup;
        private List<HdpicModuleData> hdpicsModule;
        private String intro;
        private KeysData keys;
        private String link;
        private Live live;
        private LiveModule liveModule;
        private List<LivesModule> livesModule;
        private String longTitle;
        /**
         * Cache for getFirstImageUrl. Transient, so serializers that honour the modifier neither
         * write nor read it; it can also be set directly through setFirstImageUrl.
         */
        private transient String mFirstImageUrl;
        /**
         * Declared as ArrayList rather than List, and read without a lazy default, so
         * getMapPicModule returns null until set.
         */
        private ArrayList<MapPicModule> mapPicModule;
        private String newsId;
        private List<PicModule> pics;
        private List<PicsGroup> picsGroup;
        private List<PicsModule> picsModule;
        private int pubDate;
        private List<RecommendPicItem> recommendPic;
        private ReportInfo reportInfo;
        private ShareInfo shareInfo;
        private String shareLead;
        private List<SingleWeiboData> singleWeibo;
        private String source;
        private List<SpecialContentData> specialContent;
        private String title;
        private TitlePicData titlePic;
        private TopBannerData topBanner;
        private List<VideoModule> videosModule;
        private List<VoteData> votes;
        private List<WeiboGroupData> weiboGroup;

        /**
         * Creates and stores an empty AdBannerData when none was set, so getAdBanner().getData()
         * always reaches an AdBanner.
         */
        public AdBannerData getAdBanner() {
            if (adBanner == null) {
                adBanner = new AdBannerData();
            }
            return adBanner;
        }

        public List<AudioData> getAudioModule() {
            if (audioModule == null) {
                audioModule = new ArrayList(0);
            }
            return audioModule;
        }

        /**
         * Creates an empty Subscribe on first read. This channel is separate from the one inside
         * ExtInfo, which has its own ChannelData wrapper.
         */
        public Subscribe getChannel() {
            if (channel == null) {
                channel = new Subscribe();
            }
            return channel;
        }

        /**
         * Returns longTitle only when needTitlePic is true and longTitle is not blank. Otherwise
         * it returns getTitle(), or defaultTitle when that is empty. Example: needTitlePic true with longTitle "
         * " gives title; needTitlePic false always gives title.
         */
        public String getCollectTitle(String defaultTitle, boolean needTitlePic) {
            // Reads the raw longTitle, which may be null; isBlank treats that like an empty value.
            String longTitle = getLongTitle();
            String title = (!needTitlePic || StringUtils.isBlank(longTitle)) ? getTitle() : longTitle;
            // When the title branch is taken, getTitle never returns null because it stores "" for
            // a missing title, so defaultTitle is used exactly then. Example: needTitlePic true,
            // longTitle null and title null gives defaultTitle, and title becomes "" as a side
            // effect.
            return TextUtils.isEmpty(title) ? defaultTitle : title;
        }

        public List<DeepReadModuleData> getDeepReadModule() {
            if (deepReadModule == null) {
                deepReadModule = new ArrayList(0);
            }
            return deepReadModule;
        }

        /**
         * A null editNum becomes an empty string that is stored, so readers get "" for an absent
         * count.
         */
        public String getEditNum() {
            if (editNum == null) {
                editNum = "";
            }
            return this.editNum;
        }

        public EditQuestionData getEditQuestion() {
            if (editQuestion == null) {
                editQuestion = new EditQuestionData();
            }
            return editQuestion;
        }

        /**
         * Creates an empty ExtInfo when absent. Together with its own lazy getters,
         * getExtInfo().getChannel().getData() always returns an object.
         */
        public ExtInfo getExtInfo() {
            if (extInfo == null) {
                extInfo = new ExtInfo();
            }
            return extInfo;
        }

        /**
         * Computes the first picture's kpic once and caches it. Only a null cache triggers the
         * scan, so a cached value, even an empty string, is returned unchanged after pics changes.
         */
        public String getFirstImageUrl() {
            String str = this.mFirstImageUrl;
            if (str == null) {
                // Reads the field directly rather than calling getPics, so this method never
                // creates the pics list as a side effect.
                List<PicModule> list = pics;
                if (list != null) {
                    // only the first picture is used
                    for (PicModule picModule : list) {
                        // getData creates an empty Pic when the module has none, so this can store
                        // null. With a null result the cache stays empty, and the next call scans
                        // again.
                        mFirstImageUrl = picModule.getData().getKpic();
                        break;
                    }
                }
            }
            // Returns null when pics is null or empty, or when the first module's kpic is null.
            return mFirstImageUrl;
        }

        public List<PicsGroup> getHdpicsGroup() {
            if (hdpicsGroup == null) {
                hdpicsGroup = new ArrayList(0);
            }
            return hdpicsGroup;
        }

        public List<HdpicModuleData> getHdpicsModule() {
            if (hdpicsModule == null) {
                hdpicsModule = new ArrayList(0);
            }
            return this.hdpicsModule;
        }

        public KeysData getKeys() {
            if (keys == null) {
                keys = new KeysData();
            }
            return keys;
        }

        public Live getLive() {
            if (live == null) {
                live = new Live();
            }
            return live;
        }

        public LiveModule getLiveModule() {
            if (liveModule == null) {
                liveModule = new LiveModule();
            }
            return liveModule;
        }

        /**
         * Creates a default-capacity empty list rather than one sized 0; both start empty.
         */
        public List<LivesModule> getLivesModule() {
            if (livesModule == null) {
                livesModule = new ArrayList();
            }
            return livesModule;
        }

        /**
         * Creates and stores an empty list when pics is null. A later getFirstImageUrl then loops
         * over nothing and still returns null.
         */
        public List<PicModule> getPics() {
            if (pics == null) {
                pics = new ArrayList(0);
            }
            return pics;
        }

        public List<PicsGroup> getPicsGroup() {
            if (picsGroup == null) {
                picsGroup = new ArrayList(0);
            }
            return picsGroup;
        }

        public List<PicsModule> getPicsModule() {
            if (picsModule == null) {
                picsModule = new ArrayList(0);
            }
            return picsModule;
        }

        public List<RecommendPicItem> getRecommendPic() {
            if (recommendPic == null) {
                recommendPic = new ArrayList();
            }
            return recommendPic;
        }

        public ReportInfo getReportInfo() {
            if (reportInfo == null) {
                reportInfo = new ReportInfo();
            }
            return reportInfo;
        }

        public List<SingleWeiboData> getSingleWeibo() {
            if (singleWeibo == null) {
                singleWeibo = new ArrayList(0);
            }
            return singleWeibo;
        }

        public List<SpecialContentData> getSpecialContent() {
            if (specialContent == null) {
                specialContent = new ArrayList(0);
            }
            return specialContent;
        }

        /**
         * Turns a null title into a stored "" on read. getCollectTitle depends on this when it
         * chooses the default title.
         */
        public String getTitle() {
            if (title == null) {
                title = "";
            }
            return this.title;
        }

        /**
         * Creates an empty TitlePicData on demand, whose getData is lazy too, so the header image
         * chain always resolves.
         */
        public TitlePicData getTitlePic() {
            if (titlePic == null) {
                titlePic = new TitlePicData();
            }
            return titlePic;
        }

        public TopBannerData getTopBanner() {
            if (topBanner == null) {
                topBanner = new TopBannerData();
            }
            return topBanner;
        }

        public List<VideoModule> getVideosModule() {
            if (videosModule == null) {
                videosModule = new ArrayList(0);
            }
            return videosModule;
        }

        public List<VoteData> getVotes() {
            if (votes == null) {
                votes = new ArrayList(0);
            }
            return votes;
        }

        public List<WeiboGroupData> getWeiboGroup() {
            if (weiboGroup == null) {
                weiboGroup = new ArrayList(0);
            }
            return weiboGroup;
        }

        /**
         * The only setter in Data that rejects null: a null argument is stored as a new empty
         * list. After any call, the field stays non-null until changed by reflection.
         */
        public void setPicsModule(List<PicsModule> picsModule) {
            this.picsModule = picsModule == null ? new ArrayList(0) : picsModule;
        }

        public String getCategory() {
            return category;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getDataid() {
            return dataid;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getIntro() {
            return intro;
        }

        public String getLink() {
            return link;
        }

        public String getLongTitle() {
            return longTitle;
        }

        /**
         * Returns the raw field, which may be null, unlike the lazily filled lists around it.
         */
        public ArrayList<MapPicModule> getMapPicModule() {
            return mapPicModule;
        }

        public String getNewsId() {
            return newsId;
        }

        public int getPubDate() {
            return pubDate;
        }

        /**
         * Returns the raw field with no default, so callers must handle null when no share data
         * was set.
         */
        public ShareInfo getShareInfo() {
            return shareInfo;
        }

        public String getShareLead() {
            return shareLead;
        }

        public String getSource() {
            return source;
        }

        public boolean isHasSensitiveWords() {
            return hasSensitiveWords;
        }

        public void setAdBanner(AdBannerData adBanner) {
            this.adBanner = adBanner;
        }

        public void setAudioModule(List<AudioData> audioModule) {
            this.audioModule = audioModule;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setChannel(Subscribe channel) {
            this.channel = channel;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public void setDeepReadModule(List<DeepReadModuleData> deepReadModule) {
            this.deepReadModule = deepReadModule;
        }

        public void setEditNum(String editNum) {
            this.editNum = editNum;
        }

        public void setEditQuestion(EditQuestionData editQuestion) {
            this.editQuestion = editQuestion;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setExtInfo(ExtInfo extInfo) {
            this.extInfo = extInfo;
        }

        /**
         * Overrides the cached first image. Passing null clears the cache, so the next
         * getFirstImageUrl scans pics again.
         */
        public void setFirstImageUrl(String mFirstImageUrl) {
            this.mFirstImageUrl = mFirstImageUrl;
        }

        public void setHasSensitiveWords(boolean hasSensitiveWords) {
            this.hasSensitiveWords = hasSensitiveWords;
        }

        public void setHdpicsGroup(List<PicsGroup> hdpicsGroup) {
            this.hdpicsGroup = hdpicsGroup;
        }

        public void setHdpicsModule(List<HdpicModuleData> hdpicsModule) {
            this.hdpicsModule = hdpicsModule;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setKeys(KeysData keys) {
            this.keys = keys;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLive(Live live) {
            this.live = live;
        }

        public void setLiveModule(LiveModule liveModule) {
            this.liveModule = liveModule;
        }

        public void setLivesModule(List<LivesModule> livesModule) {
            this.livesModule = livesModule;
        }

        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }

        public void setMapPicModule(ArrayList<MapPicModule> mapPicModule) {
            this.mapPicModule = mapPicModule;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setPics(List<PicModule> pics) {
            this.pics = pics;
        }

        public void setPicsGroup(List<PicsGroup> picsGroup) {
            this.picsGroup = picsGroup;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setRecommendPic(List<RecommendPicItem> recommendPic) {
            this.recommendPic = recommendPic;
        }

        public void setReportInfo(ReportInfo reportInfo) {
            this.reportInfo = reportInfo;
        }

        public void setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }

        public void setShareLead(String shareLead) {
            this.shareLead = shareLead;
        }

        public void setSingleWeibo(List<SingleWeiboData> singleWeibo) {
            this.singleWeibo = singleWeibo;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSpecialContent(List<SpecialContentData> specialContent) {
            this.specialContent = specialContent;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitlePic(TitlePicData titlePic) {
            this.titlePic = titlePic;
        }

        public void setTopBanner(TopBannerData topBanner) {
            this.topBanner = topBanner;
        }

        public void setVideosModule(List<VideoModule> videosModule) {
            this.videosModule = videosModule;
        }

        public void setVotes(List<VoteData> votes) {
            this.votes = votes;
        }

        public void setWeiboGroup(List<WeiboGroupData> weiboGroup) {
            this.weiboGroup = weiboGroup;
        }
    }

    /**
     * Share details as four plain strings. It is Serializable but declares no serialVersionUID, so
     * Java computes one from the class shape, and any change to its members changes that id.
     */
    public static class ShareInfo implements Serializable {
        private String intro;
        private String link;
        private String pic;
        private String title;

        public String getIntro() {
            return intro;
        }

        public String getLink() {
            return link;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Live stream details where every field starts as an empty string. Five setters keep that by
     * turning null into "", while setOvx and setVid store null as given.
     */
    public static class LiveVideoInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url = "";
        private String flash = "";
        private String androidStream = "";
        private String pic = "";
        private String type = "";
        private String vid = "";
        private String ovx = "";

        public String getAndroidStream() {
            return androidStream;
        }

        public String getFlash() {
            return flash;
        }

        public String getOvx() {
            return ovx;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVid() {
            return vid;
        }

        /**
         * Null is mapped to "", so this field stays non-null when set through here.
         */
        public void setAndroidStream(String androidStream) {
            if (androidStream == null) {
                androidStream = "";
            }
            this.androidStream = androidStream;
        }

        public void setFlash(String flash) {
            if (flash == null) {
                flash = "";
            }
            this.flash = flash;
        }

        /**
         * Stores the value as given, so unlike url or pic, ovx can become null through this
         * setter.
         */
        public void setOvx(String ovx) {
            this.ovx = ovx;
        }

        public void setPic(String pic) {
            if (pic == null) {
                pic = "";
            }
            this.pic = pic;
        }

        public void setType(String type) {
            if (type == null) {
                type = "";
            }
            this.type = type;
        }

        public void setUrl(String url) {
            if (url == null) {
                url = "";
            }
            this.url = url;
        }

        /**
         * Stores the value as given, so vid can become null here even though it starts as "".
         */
        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * Live event details. title, intro and headpic start as "" in the constructor, liveType and
     * matchId start as "" at the field, and video starts as an empty LiveVideoInfo.
     */
    public static class LiveInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean hasLiveVideo;
        private boolean hasRecommend;
        private String headpic;
        private String id;
        private String intro;
        private int liveStatus;
        private String liveType = "";
        private String matchId = "";
        private int onlineNums;
        private String startTimeStr;
        private String title;
        private LiveVideoInfo video;

        /**
         * Sets defaults so a fresh LiveInfo, such as one created by LivesModule.getData, can be
         * read without null checks on these fields or on its video.
         */
        public LiveInfo() {
            this.title = "";
            this.intro = "";
            this.headpic = "";
            this.video = new LiveVideoInfo();
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getMatchId() {
            return matchId;
        }

        public int getOnlineNums() {
            return onlineNums;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getTitle() {
            return title;
        }

        /**
         * getVideo and getVideoInfo return the same field, so either name reaches the one
         * LiveVideoInfo.
         */
        public LiveVideoInfo getVideo() {
            return video;
        }

        public LiveVideoInfo getVideoInfo() {
            return video;
        }

        public boolean isHasLiveVideo() {
            return hasLiveVideo;
        }

        public boolean isHasRecommend() {
            return hasRecommend;
        }

        /**
         * True only when liveStatus is exactly 1. Example: 0, 2 or -1 give false, and a fresh
         * instance gives false because the int defaults to 0.
         */
        public boolean isVideoLiving() {
            return liveStatus == 1;
        }

        public void setHasLiveVideo(boolean hasLiveVideo) {
            this.hasLiveVideo = hasLiveVideo;
        }

        public void setHasRecommend(boolean hasRecommend) {
            this.hasRecommend = hasRecommend;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * A null value is stored as "", keeping the initial non-null guarantee that setTitle,
         * setIntro and setHeadpic do not keep.
         */
        public void setLiveType(String liveType) {
            if (liveType == null) {
                liveType = "";
            }
            this.liveType = liveType;
        }

        /**
         * Same null-to-empty rule as setLiveType, so getMatchId never returns null through these
         * setters.
         */
        public void setMatchId(String matchId) {
            if (matchId == null) {
                matchId = "";
            }
            this.matchId = matchId;
        }

        public void setOnlineNums(int onlineNums) {
            this.onlineNums = onlineNums;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stores the argument as is. After setVideo(null), both getVideo and getVideoInfo return
         * null.
         */
        public void setVideo(LiveVideoInfo video) {
            this.video = video;
        }

        /**
         * Replaces null with a new empty LiveVideoInfo, so unlike setVideo this setter keeps the
         * video field non-null.
         */
        public void setVideoInfo(LiveVideoInfo videoInfo) {
            if (videoInfo == null) {
                videoInfo = new LiveVideoInfo();
            }
            this.video = videoInfo;
        }
    }

    /**
     * Type-tagged wrapper around one LiveInfo. Data keeps a list of these in livesModule.
     */
    public static class LivesModule implements Serializable {
        private static final long serialVersionUID = -4423713670904015739L;
        private LiveInfo data;
        private String type;

        /**
         * Creates a LiveInfo on first read, whose constructor in turn fills default strings and an
         * empty LiveVideoInfo.
         */
        public LiveInfo getData() {
            if (this.data == null) {
                this.data = new LiveInfo();
            }
            return this.data;
        }

        public String getType() {
            return this.type;
        }

        public void setData(LiveInfo liveInfo) {
            this.data = liveInfo;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Video data for LiveModuleData. Unlike LiveVideoInfo, every field here defaults to null, and
     * no setter maps null to "".
     */
    public static class LiveVideo implements Serializable {
        private static final long serialVersionUID = -7415645793061807655L;
        private String androidStream;
        private String flash;
        private String localPic;
        private String ovx;
        private String pic;
        private String type;
        private String url;
        private String vid;

        public String getAndroidStream() {
            return androidStream;
        }

        public String getFlash() {
            return flash;
        }

        public String getLocalPic() {
            return localPic;
        }

        public String getOvx() {
            return ovx;
        }

        public String getPic() {
            return pic;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVid() {
            return vid;
        }

        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream;
        }

        public void setFlash(String flash) {
            this.flash = flash;
        }

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setOvx(String ovx) {
            this.ovx = ovx;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * Holds one LiveVideo, created empty on first read by getVideo.
     */
    public static class LiveModuleData implements Serializable {
        private static final long serialVersionUID = -4104335045101698713L;
        private LiveVideo video;

        public LiveVideo getVideo() {
            if (video == null) {
                video = new LiveVideo();
            }
            return video;
        }

        public void setVideo(LiveVideo video) {
            this.video = video;
        }
    }

    /**
     * Type-tagged wrapper around LiveModuleData. Data.getLiveModule creates it on demand, so
     * getLiveModule().getData().getVideo() always returns an object.
     */
    public static class LiveModule implements Serializable {
        private static final long serialVersionUID = 4806216716167335885L;
        private LiveModuleData data;
        private String type;

        public LiveModuleData getData() {
            if (data == null) {
                data = new LiveModuleData();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(LiveModuleData data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Base of the module classes that carry the native-handling flag. It does not implement
     * Serializable, so Java serialization of a subclass does not write its fields and instead runs
     * this class's no-argument constructor on read.
     */
    public static class BaseModule {

        /**
         * Transient and starts false, so a deserialized module reports false until setNativeDeal
         * is called again.
         */
        private transient boolean isNativeDeal;

        public boolean isNativeDeal() {
            return isNativeDeal;
        }

        public void setNativeDeal(boolean nativeDeal) {
            this.isNativeDeal = nativeDeal;
        }
    }

    /**
     * Recommended picture item that implements both Parcelable, for Android Parcel transfer, and
     * Serializable. Its only constructor takes a Parcel.
     */
    public static class RecommendPicItem implements Parcelable, Serializable {

        /**
         * Factory the Android framework uses to rebuild items from a Parcel. It delegates to the
         * protected Parcel constructor, and newArray supplies a typed array.
         */
        public static final Parcelable.Creator<RecommendPicItem> CREATOR =
                new Parcelable.Creator<RecommendPicItem>() {

                    @Override
                    public RecommendPicItem createFromParcel(Parcel source) {
                        return new RecommendPicItem(source);
                    }

                    @Override
                    public RecommendPicItem[] newArray(int size) {
                        return new RecommendPicItem[size];
                    }
                };
        private static final long serialVersionUID = 3803651764025210007L;
        private String newsId; //  String 新闻id
        private String title; //String  新闻标题
        private String link; //  String 新闻链接
        private String kpic; // String 高清大图链接
        private String type;
        private List<String> pv; // List<String> 新闻pv
        private List<String> monitor; // List<String> 监测地址
        private String recommendInfo;

        /**
         * Reads fields in exactly the order writeToParcel writes them: newsId, title, link, kpic,
         * type, monitor, pv, recommendInfo. Reordering or adding a field on one side only would
         * shift every later value.
         */
        protected RecommendPicItem(Parcel in) {
            newsId = in.readString();
            title = in.readString();
            link = in.readString();
            kpic = in.readString();
            type = in.readString();
            // A list written as null comes back as null from createStringArrayList, which is why
            // getMonitor and getPv substitute empty lists.
            monitor = in.createStringArrayList();
            pv = in.createStringArrayList();
            recommendInfo = in.readString();
        }

        /**
         * Creates and stores an empty monitor list when none is present, so callers can iterate it
         * directly.
         */
        public List<String> getMonitor() {
            if (monitor == null) {
                monitor = new ArrayList<>();
            }
            return monitor;
        }

        public List<String> getPv() {
            if (pv == null) {
                pv = new ArrayList<>();
            }
            return pv;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(newsId);
            dest.writeString(title);
            dest.writeString(link);
            dest.writeString(kpic);
            dest.writeString(type);
            dest.writeStringList(monitor);
            dest.writeStringList(pv);
            dest.writeString(recommendInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLink() {
            return link;
        }

        public String getNewsId() {
            return newsId;
        }

        public String getRecommendInfo() {
            return recommendInfo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setMonitor(List<String> monitor) {
            this.monitor = monitor;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setPv(List<String> pv) {
            this.pv = pv;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holder for an ArrayList of RecommendPicItem. getList returns the raw field, so it is null
     * until setList is called.
     */
    public static class RecommendPicList implements Serializable {

        private ArrayList<RecommendPicItem> list;

        public ArrayList<RecommendPicItem> getList() {
            return list;
        }

        public void setList(ArrayList<RecommendPicItem> list) {
            this.list = list;
        }
    }

    /**
     * Wraps a RecommendPicList without a lazy default, so getData can return null and callers need
     * to check it before calling getList.
     */
    public static class RecommendPicData implements Serializable {

        private RecommendPicList data;

        public RecommendPicList getData() {
            return data;
        }

        public void setData(RecommendPicList data) {
            this.data = data;
        }
    }
}
