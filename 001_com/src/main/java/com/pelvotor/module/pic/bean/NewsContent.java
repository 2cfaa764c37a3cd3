/*
 * Models one news article as a tree of plain beans: NewsContent holds a Data, Data holds text
 * fields and many module wrappers, and each wrapper mostly pairs a type string with one payload
 * bean or a list. Most getters for nested objects or lists create and store an empty instance when
 * the field is null. Chained reads therefore do not throw, and the created parts stay attached. A
 * few getters return the raw field and may give null, such as Data.getShareInfo and
 * Data.getMapPicModule. RecommendPicItem adds Parcelable support, and transient fields are left
 * out of Java serialization.
 */
package com.pelvotor.module.pic.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.lib.base.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Besides the payload it carries only a processed flag, and this class never
 * reads that flag itself, so its meaning comes from whoever calls setProcessed.
 */
public class NewsContent implements BaseBean {

    public static final int STATUS_FROM_WEB = 302;

    /**
     * Null until setData runs or getData is first called; setData(null) puts it back to that
     * state.
     */
    private Data data;
    /**
     * Starts false and changes only through setProcessed; no other method here sets it.
     */
    private boolean isProcessed;

    /**
     * Never returns null. A missing Data is replaced by an empty one and kept, so two calls in a
     * row return the same object, and writes made through the first result are seen by the second.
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
     * Accepts null. The next getData then builds a fresh empty Data, so an object obtained from an
     * earlier getData call is no longer the one attached.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setProcessed(boolean isProcessed) {
        this.isProcessed = isProcessed;
    }

    /**
     * Map picture payload in which coordinates are kept as strings exactly as set. Nothing here
     * parses them or checks their range, so a caller must convert and validate latitude and
     * longitude before using them as numbers.
     */
    public static class MapPicModuleData {
        private String alt; // 图片信息
        private String kpic; // 图片
        private String latitude; // 纬度
        private String link; // 点击链接
        private String longitude; // 经度
        private String pic; // 原图

        public String getAlt() {
            return alt;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLink() {
            return link;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPic() {
            return pic;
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
     * Unlike most wrappers in this class it has no type field. Its getData returns the stored
     * value directly, so the result is null until setData is called with a value.
     */
    public static class MapPicModule {
        private MapPicModuleData data;

        public MapPicModuleData getData() {
            return data;
        }

        public void setData(MapPicModuleData data) {
            this.data = data;
        }
    }

    /**
     * Share text and image fields with no defaults, so every getter can return null. It is
     * Serializable without a serialVersionUID, so Java derives one from the class shape, and
     * changing its members makes copies serialized earlier fail to load.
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
     * Video source fields that start as empty strings. Five setters turn null into an empty
     * string, but setOvx and setVid store null as given, so only getOvx and getVid can return null
     * after such a set.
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

        public void setAndroidStream(String androidStream) {
            this.androidStream = androidStream == null ? "" : androidStream;
        }

        public void setFlash(String flash) {
            this.flash = flash == null ? "" : flash;
        }

        /**
         * Stores null unchanged, unlike setUrl, setFlash, setPic, setType and setAndroidStream;
         * after setOvx(null), getOvx returns null rather than an empty string.
         */
        public void setOvx(String ovx) {
            this.ovx = ovx;
        }

        public void setPic(String pic) {
            this.pic = pic == null ? "" : pic;
        }

        public void setType(String type) {
            this.type = type == null ? "" : type;
        }

        public void setUrl(String url) {
            this.url = url == null ? "" : url;
        }

        /**
         * Same as setOvx: null is kept, so code that compares vid must not assume a non-null
         * value.
         */
        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * Live event payload. headpic, intro, liveType, matchId and title start as empty strings,
     * video starts as an empty LiveVideoInfo, and id and startTimeStr start null. Only setLiveType
     * and setMatchId turn null into an empty string, so the other string getters can still return
     * null after a set.
     */
    public static class LiveInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private boolean hasLiveVideo;
        private boolean hasRecommend;
        private String headpic = "";
        private String id;
        private String intro = "";
        private int liveStatus; // 0 预约中， 1 直播中， 2 直播结束
        private String liveType = "";
        private String matchId = "";
        private int onlineNums;
        /**
         * The start time is kept as text; no parsing or format check happens in this class.
         */
        private String startTimeStr;
        private String title = "";
        private LiveVideoInfo video = new LiveVideoInfo();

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
         * getVideo and getVideoInfo return the same field, so either one reflects whichever of
         * setVideo or setVideoInfo ran last.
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
         * Checks only for the value 1. Traced: liveStatus 0 gives false, 1 gives true and 2 gives
         * false; any value outside 0 to 2, such as 5 or -1, also gives false.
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

        /**
         * Stores null as given, so the empty-string default of headpic can be replaced by null;
         * setIntro and setTitle behave the same way.
         */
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

        public void setLiveType(String liveType) {
            this.liveType = liveType == null ? "" : liveType;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId == null ? "" : matchId;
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
         * Stores null as given, after which both getVideo and getVideoInfo return null. Use
         * setVideoInfo where a non-null video must be kept.
         */
        public void setVideo(LiveVideoInfo video) {
            this.video = video;
        }

        /**
         * Replaces null with a new empty LiveVideoInfo, so after this call both video getters
         * return an object; setVideo(null) is the only way the field becomes null.
         */
        public void setVideoInfo(LiveVideoInfo video) {
            this.video = video == null ? new LiveVideoInfo() : video;
        }
    }

    /**
     * Wrapper pairing a type string with one LiveInfo. getData creates and stores an empty
     * LiveInfo when none is set, so callers can read live fields without a null check.
     */
    public static class LivesModule implements Serializable {
        private static final long serialVersionUID = -4423713670904015739L;
        private LiveInfo data;

        private String type;

        public LiveInfo getData() {
            if (data == null) {
                data = new LiveInfo();
            }
            return data;
        }

        public String getType() {
            return type;
        }

        public void setData(LiveInfo data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Base of the picture and weibo wrappers, adding one runtime flag. The flag is transient and
     * this base class is not Serializable, so after Java deserialization of a subclass the flag is
     * false again and must be set anew if needed.
     */
    public static class BaseModule {

        private transient boolean isNativeDeal;

        public boolean isNativeDeal() {
            return isNativeDeal;
        }

        public void setNativeDeal(boolean isNativeDeal) {
            this.isNativeDeal = isNativeDeal;
        }

    }

    /**
     * Video source bean for LiveModule. Unlike LiveVideoInfo its fields have no defaults and its
     * setters keep null, so every getter may return null. localPic is a separate field from pic
     * and is never filled from it here.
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
     * Holds one LiveVideo. getVideo creates and stores an empty one when it is missing, so the
     * chain Data.getLiveModule().getData().getVideo() always ends in an object.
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
     * Single live block with a type string. getData fills in an empty LiveModuleData on first
     * read; together with Data.getLiveModule and LiveModuleData.getVideo, no step of the chain
     * down to LiveVideo returns null.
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
     * Result side of one poll question. getAnswer returns the stored list and creates an empty one
     * when none is set, so items added through the returned list stay in this object.
     * questionState is text, not a number.
     */
    public static class PollResult implements Serializable {
        private static final long serialVersionUID = 8887748280479305088L;
        private List<Result> answer; // 选项结果
        private String question; // 问题名
        private int questionId; // 问题id
        private String questionState; // 发布状态

        public List<Result> getAnswer() {
            if (answer == null) {
                answer = new ArrayList<NewsContent.Result>(0);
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
     * Question side of one poll. least and most are stored as strings, so any numeric limit check
     * needs a parse by the caller; checkNull is an int whose values are given by the note on the
     * field.
     */
    public static class PollQuestion implements Serializable {
        private static final long serialVersionUID = -4513794914993744474L;
        private List<Option> answer; // 选项内容
        private int checkNull; // 0不能为空， 1可空
        private String least; // 最少选项
        private String most; // 最多选项
        private String question; // 问题名
        private int questionId; // 问题id
        private String questionState; // 发布状态

        /**
         * Creates and keeps an empty option list when none is set, so an absent answer list reads
         * as size 0 rather than null.
         */
        public List<Option> getAnswer() {
            if (answer == null) {
                answer = new ArrayList<NewsContent.Option>(0);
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
     * One poll with questions, results and counters. The voter counts are strings, not numbers.
     * Both list getters create empty lists on demand, so an empty poll still returns two empty
     * lists.
     */
    public static class Vote implements Serializable {
        private static final long serialVersionUID = -7751371416436206088L;
        private List<PollQuestion> pollQuestion; // 问题
        private List<PollResult> pollResult; // 答案
        private String pollId; // 投票id
        private String pollName; // 投票名
        private int pkStyleFlag; // 0普通 1pk
        private String voteId;
        private String voteUrl; // 投票链接
        private String voterNum; // 参与人数
        private String pollState; // 状态
        private String trustVoterNum; // 用于计算pk时的票数

        /**
         * The created empty list is stored, so a caller may add questions through it; after
         * setPollQuestion(null), the next call creates a new list.
         */
        public List<PollQuestion> getPollQuestion() {
            if (pollQuestion == null) {
                pollQuestion = new ArrayList<NewsContent.PollQuestion>(0);
            }
            return pollQuestion;
        }

        public List<PollResult> getPollResult() {
            if (pollResult == null) {
                pollResult = new ArrayList<NewsContent.PollResult>(0);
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
     * Android download details used by OpenApp. Only getOpenUrl turns a null field into an empty
     * value; the other getters return the stored strings, which are null when never set. miniVer
     * is a string, so any version comparison is up to the caller.
     */
    public static class AppDownInfo implements Serializable {
        private static final long serialVersionUID = 6879747153115678355L;
        private String appName;
        private String dlUrl;
        private String dlUrlShare;
        private String miniVer;
        private List<String> openUrl;
        private String packName;

        public List<String> getOpenUrl() {
            if (openUrl == null) {
                openUrl = new ArrayList<String>(0);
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
     * Wraps a list of OpenApp entries with a type string. getData never returns null, because a
     * missing list is replaced by an empty list that is then stored.
     */
    public static class OpenAppData implements Serializable {
        private static final long serialVersionUID = -6028009805473019056L;
        private List<OpenApp> data;
        private String type;

        public List<OpenApp> getData() {
            if (data == null) {
                data = new ArrayList<OpenApp>(0);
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
     * Wrapper for one Subscribe item. getData creates an empty Subscribe when none is set, so
     * reading the channel name gives null instead of throwing.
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
     * Extra blocks of an article. The openApp field is reached through getOpenAppData and
     * setOpenAppData, whose names differ from the field name. Both getters create and store empty
     * objects when their field is null.
     */
    public static class ExtInfo implements Serializable {
        private static final long serialVersionUID = 4811435292354051527L;
        private OpenAppData openApp;
        private ChannelData channel;

        public ChannelData getChannel() {
            if (channel == null) {
                channel = new ChannelData();
            }
            return channel;
        }

        public OpenAppData getOpenAppData() {
            if (openApp == null) {
                openApp = new OpenAppData();
            }
            return openApp;
        }

        public void setChannel(ChannelData channel) {
            this.channel = channel;
        }

        public void setOpenAppData(OpenAppData openAppData) {
            openApp = openAppData;
        }
    }

    /**
     * Related-article item. setKpic also writes pic, and it is the only method here that writes
     * pic. pubDate and totalComment are ints that read as 0 when never set.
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

        /**
         * Writes the same value to kpic and pic, so both fields hold the same string afterwards,
         * null included.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            pic = kpic;
        }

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
     * Group of related articles with a title and a showType flag. getData creates and stores an
     * empty list when none is set, so an absent group reads as zero items.
     */
    public static class DeepReadModuleData implements Serializable {
        private static final long serialVersionUID = 7393989442912957403L;
        private List<DeepRead> data;
        private int showType; // 0 展开，1 折叠
        private String title;
        private String type;

        public List<DeepRead> getData() {
            if (data == null) {
                data = new ArrayList<NewsContent.DeepRead>(0);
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
     * Special content block with a style, content and model name. isInvalid is its only logic, and
     * it does not look at modelName.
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
         * True when styleType or content is null or empty. Traced: styleType "a" with content null
         * gives true, both empty gives true, and both non-empty gives false whatever modelName
         * holds.
         */
        public boolean isInvalid() {
            return TextUtils.isEmpty(styleType) || TextUtils.isEmpty(content);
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
     * Wrapper with a lazy getData that creates and stores an empty SpecialContent. That empty
     * object reports isInvalid as true, since both of the fields it checks are null.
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
     * Unlike most wrappers, its data is a plain string, and none of its getters supply defaults,
     * so all three may return null. Data.getEditQuestion still never returns null, because it
     * creates an empty instance.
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
     * List of Weibo items with the BaseModule flag. getData creates and stores an empty list when
     * none is set.
     */
    public static class WeiboGroupData extends BaseModule implements Serializable {
        private static final long serialVersionUID = 7511036700468268244L;
        private List<Weibo> data;

        private String type;

        public List<Weibo> getData() {
            if (data == null) {
                data = new ArrayList<NewsContent.Weibo>(0);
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
     * Wrapper for the title picture. getData creates and stores an empty TitlePic, whose getKpic
     * then returns an empty string, so Data.getTitlePic().getData().getKpic() never yields null.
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
     * Title picture with text fields and size values. height is a float while swh is an int, and
     * setKpic keeps the deprecated pic field equal to kpic.
     */
    public static class TitlePic implements Serializable {
        private static final long serialVersionUID = 8384803153432906317L;
        private String date;
        private String extra;
        private float height;
        private String localPic;
        private String longTitle;
        private String source;
        private int swh;
        private String title;
        private String kpic; // 引用的是pic,kpic 的字段
        /**
         * Written only by setKpic, which gives it the same value as kpic; this class has no getter
         * for it.
         */
        @Deprecated
        private String pic; // 原图

        /**
         * Turns a null kpic into an empty string and stores it, so later reads see the empty
         * string too. pic stays null in that case, because only setKpic updates pic.
         */
        public String getKpic() {
            if (kpic == null) {
                kpic = "";
            }
            return kpic;
        }

        /**
         * Sets kpic and pic together. Passing null sets both to null, although getKpic will still
         * return an empty string afterwards.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            pic = kpic;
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
     * Keyword strings with a type. getData creates and stores an empty list when none is set.
     */
    public static class KeysData implements Serializable {
        private static final long serialVersionUID = 4286492718449761624L;
        private List<String> data;
        private String type;

        public List<String> getData() {
            if (data == null) {
                data = new ArrayList<String>(0);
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
     * Recommendations kept in a field named list rather than data. getList never returns null,
     * because it creates and stores an empty list.
     */
    public static class RecommendData implements Serializable {
        private static final long serialVersionUID = 8681894559353570408L;
        private List<Recommend> list;

        public List<Recommend> getList() {
            if (list == null) {
                list = new ArrayList<NewsContent.Recommend>(0);
            }
            return list;
        }

        public void setList(List<Recommend> list) {
            this.list = list;
        }
    }

    /**
     * Separate root for recommendation replies, typed like NewsContent as BaseBean. getData
     * creates an empty RecommendData on first read, so getData().getList() is never null.
     */
    public static class NewsContentRecommendData implements BaseBean {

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
     * Wrapper for one Weibo with the BaseModule flag. getData creates and stores an empty Weibo
     * when none is set, and that Weibo's getUser and getPics are lazy too.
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
     * Wrapper for one Audio. getData creates and stores an empty Audio, whose getTitle and getUrl
     * then return empty strings.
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
     * Wrapper for one Vote. getData creates and stores an empty Vote when none is set, so items
     * from Data.getVotes can be read down to empty question and result lists.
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
     * App promotion entry. Text fields have no defaults, and getAndroid creates and stores an
     * empty AppDownInfo when it is missing. index and isInstalled are transient, so Java
     * serialization drops them and a deserialized copy holds 0 and false.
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

        private String inChannel; // 推送到频道列表

        private transient int index;
        private transient boolean isInstalled;
        private String localPic;
        private String openBtnText;
        private String openIntro;

        private String openText;

        private String pic;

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

        public void setAndroid(AppDownInfo android) {
            this.android = android;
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
     * Result for one answer option. percent, trustDigit and varCount are strings, so any
     * arithmetic on them needs a parse by the caller; answerId is an int, as in Option.
     */
    public static class Result implements Serializable {
        private static final long serialVersionUID = -8337704019373507766L;
        private int answerId; // 选项id
        private String name; // 选项名
        private String percent; // 选项统计结果
        private String trustDigit; // 是否有票数，一般是pk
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
     * Recommended picture item that can travel in a Parcel as well as through Java serialization.
     * The Parcel path depends on one rule: the constructor reads fields in exactly the order
     * writeToParcel writes them.
     */
    public static class RecommendPicItem implements Parcelable, Serializable {
        private static final long serialVersionUID = 3803651764025210007L;

        /**
         * Factory the Android Parcelable mechanism uses to rebuild items. It delegates to the
         * Parcel constructor and sizes arrays for typed array reads.
         */
        public static final Creator<RecommendPicItem> CREATOR = new Creator<RecommendPicItem>() {
            @Override
            public RecommendPicItem createFromParcel(Parcel in) {
                return new RecommendPicItem(in);
            }

            @Override
            public RecommendPicItem[] newArray(int size) {
                return new RecommendPicItem[size];
            }
        };
        private String kpic;
        private String link;
        private List<String> monitor;
        private String newsId;
        private List<String> pv;
        private String recommendInfo;
        private String title;
        private String type;

        /**
         * The only declared constructor, so new instances need a Parcel. It reads newsId, title,
         * link, kpic, type, monitor, pv and recommendInfo in that order. A field added or moved
         * here must move in writeToParcel too, or each later value lands in the wrong field.
         */
        protected RecommendPicItem(Parcel in) {
            newsId = in.readString();
            title = in.readString();
            link = in.readString();
            kpic = in.readString();
            type = in.readString();
            // A list written as null comes back as null here; getMonitor and getPv turn that into
            // an empty list on first read.
            monitor = in.createStringArrayList();
            pv = in.createStringArrayList();
            recommendInfo = in.readString();
        }

        /**
         * Creates and keeps an empty list when the field is null, so callers can add monitor
         * entries directly to the returned list.
         */
        public List<String> getMonitor() {
            if (monitor == null) {
                monitor = new ArrayList<String>();
            }
            return monitor;
        }

        public List<String> getPv() {
            if (pv == null) {
                pv = new ArrayList<String>();
            }
            return pv;
        }

        /**
         * The order must match the Parcel constructor exactly. monitor and pv are written from the
         * raw fields, so a null list stays null after the round trip rather than becoming empty.
         */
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

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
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
     * List holder with no lazy getter and no serialVersionUID. getList returns null until setList
     * runs, and changing the class shape changes the serial ID Java derives for it.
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
     * Wrapper whose getData returns the stored value, so the chain getData().getList() can hit
     * null at either step; callers need two checks.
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

    /**
     * Titled list of Pic items with the BaseModule flag. getData creates and stores an empty list
     * when none is set.
     */
    public static class PicsModule extends BaseModule implements Serializable {
        private static final long serialVersionUID = -7604221528321485595L;
        private List<Pic> data;
        private String title;
        private String type;

        public List<Pic> getData() {
            if (data == null) {
                data = new ArrayList<NewsContent.Pic>(0);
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
     * Same shape as PicsModule, but a separate class. Data keeps two lists of it, picsGroup and
     * hdpicsGroup, which are set and read independently.
     */
    public static class PicsGroup extends BaseModule implements Serializable {
        private static final long serialVersionUID = -3551605612244856529L;
        private List<Pic> data;
        private String title;
        private String type;

        public List<Pic> getData() {
            if (data == null) {
                data = new ArrayList<NewsContent.Pic>(0);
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
     * Top banner with integer size and an image. Its getter is spelled getKPic while its setter is
     * setKpic, and setKpic also copies the value into the deprecated pic field, which has no
     * getter.
     */
    public static class TopBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String localPic;
        private int width;
        private String kpic; // 引用的是pic,kpic 的字段
        @Deprecated
        private String pic; // 原图

        public void setKpic(String kpic) {
            this.kpic = kpic;
            pic = kpic;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Returns kpic as stored, with no empty-string default, so it is null for a banner created
         * empty by TopBannerData.getData.
         */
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

        public void setLocalPic(String localPic) {
            this.localPic = localPic;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Advert banner in which kpic and pic are independent fields with their own setters, unlike
     * TopBanner. It uses the same serialVersionUID value as TopBanner; Java checks the ID per
     * class, so the two do not interfere.
     */
    public static class AdBanner implements Serializable {
        private static final long serialVersionUID = -8907658070716582504L;
        private int height;
        private String kpic;
        private String localPic;
        private String pic; // 原图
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
     * Wrapper that creates and stores an empty TopBanner on first read, so width and height read
     * as 0 when no banner was set.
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
     * Same pattern for AdBanner: a missing banner becomes an empty one with 0 size and null image
     * fields.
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
     * One answer option of a poll question. answerState is a string with no default, and answerId
     * is an int that reads as 0 when never set.
     */
    public static class Option implements Serializable {
        private static final long serialVersionUID = -1760984674938418338L;
        private int answerId; // 选项id
        private String answerState;
        private String name; // 选项名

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
     * Author of a Weibo or Retweeted item. Its strings have no defaults and may be null, and
     * verifiedType is an int that reads as 0 when never set.
     */
    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        private String description;
        private String id; // user id
        private String localProfileImageUrl; // user profile image that compressed
        private String name; // user name
        private String profileImageUrl; // user profile image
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
     * Reposted status nested in a Weibo. getPics and getUser create and keep empty values when
     * missing, while text, wapUrl and both dates are returned as stored. pubDate is an int and
     * jsPubDate a separate string; neither is derived from the other here.
     */
    public static class Retweeted implements Serializable {
        private static final long serialVersionUID = 1L;
        private int deleted; //1 is deleted
        private String jsPubDate;
        private int pubDate;
        private String text;

        private String weiboId;
        private List<Pic> pics;

        private User user;
        private String wapUrl;

        public List<Pic> getPics() {
            if (pics == null) {
                pics = new ArrayList<NewsContent.Pic>(0);
            }
            return pics;
        }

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
     * One Weibo post with counters, pictures, author and an optional reposted status. Counters are
     * ints that read as 0 when never set, and getPics and getUser create empty values on demand.
     */
    public static class Weibo implements Serializable {
        private static final long serialVersionUID = 9018096575700051486L;
        private int comments;
        private int deleted; //1 is deleted
        private int groupIndex; //first item index is 0
        private int index; //first item index is 1
        private String jsPubDate;
        private int pubDate;
        private int reposts;
        private Retweeted retweetedStatus;
        private String text;
        private int weiboArticle;

        private String weiboId;
        private List<Pic> pics;

        private User user;
        private String wapUrl;

        public List<Pic> getPics() {
            if (pics == null) {
                pics = new ArrayList<NewsContent.Pic>(0);
            }
            return pics;
        }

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
         * Returns the stored value with no lazy creation, so the result is null when no reposted
         * status was set; callers must check before reading it.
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
     * Channel subscription info used by ChannelData and Data.getChannel. All fields are strings
     * returned as stored, so any of them may be null.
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
     * Live banner info that callers check through isValid. The three strings have no defaults, and
     * isValid is declared ahead of the fields it reads.
     */
    public static class Live implements Serializable {
        private static final long serialVersionUID = 3850814952807751598L;
        // Live bean是否有效的判断
        public boolean isValid() {
            // True when at least one of text, matchId or type is non-empty. Traced: all three null
            // gives false, only type set to hid gives true, and an empty text with matchId set
            // also gives true. The empty Live from Data.getLive therefore reports false.
            return !TextUtils.isEmpty(text) || !TextUtils.isEmpty(matchId) || !TextUtils.isEmpty(type);
        }

        private String matchId; // football 的时候显示， 要跳转的比赛id
        private String text; // 直播标题
        private String type; // 类型 “” no 表示正常显示， hid 是预发布 Football 足球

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
     * Width and height as whole numbers with two checks; nothing in this class computes these
     * values.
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
         * Needs both sides to be at least 100. Each int is widened to float for the comparison,
         * which is exact at these sizes. Traced: 120x100 gives true, 120x99 gives false and 0x500
         * gives false.
         */
        public boolean isValid() {
            return mWidth >= 100f && mHeight >= 100f;
        }

        /**
         * True if either side is exactly 0. Traced: 0x500 gives true and 300x200 gives false. A
         * negative side, as in -1x200, gives false here, although isValid also rejects it.
         */
        public boolean isWidthOrHeightZero() {
            return mWidth == 0 || mHeight == 0;
        }

        public void setHeight(int mHeight) {
            this.mHeight = mHeight;
        }

        public void setWidth(int mWidth) {
            this.mWidth = mWidth;
        }

    }

    /**
     * Recommended article. isRead and comment read as false and 0 when never set, and getPv
     * creates and keeps an empty list. kpic, pic and localPic are separate fields with separate
     * setters.
     */
    public static class Recommend implements Serializable {
        private static final long serialVersionUID = 208516756054038487L;
        private String category; // 推荐来源,
        private int comment; // 评论数
        private String kpic;
        private String link;
        private String localPic;
        private boolean isRead; // 是否已看
        private String newsId;
        private String pic; // 原图
        private List<String> pv;
        private String recommendInfo;
        private String title;

        public List<String> getPv() {
            if (pv == null) {
                pv = new ArrayList<String>(0);
            }
            return pv;
        }

        public String getCategory() {
            return category;
        }

        public int getComment() {
            return comment;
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

        public String getTitle() {
            return title;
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

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Picture used by many modules. Sizes are ints that read as 0 when never set, setKpic keeps
     * the deprecated pic in step with kpic, and isValid judges a picture by its width alone.
     */
    public static class Pic implements Serializable {
        private static final long serialVersionUID = -222632312376431220L;
        private String alt; // 图片描述,
        private int count; // 总图片数
        private String gif; // gif图片
        private int groupIndex; //first item index is 0
        private int height; // 图片高度
        private int index; //first item index is 0
        private int isCover;
        private int isSmall; // 是否是小图, 0代表原图， 1代表640， 2代表50， 3代表100

        private int wrapHeight; //内容加载的布局后的高度
        private int wrapWidth; //内容加载的布局后的宽度

        private String localGif;

        private String localPic;
        private String localUrl;

        private String kpic; // 引用的是pic,kpic 的字段
        @Deprecated
        private String pic; // 原图

        private String url; // 原图

        private int width; // 图片宽度
        private boolean isHidden;

        /**
         * Writes kpic and pic together. There is no getter for pic, so getKpic is how the image
         * value is read back.
         */
        public void setKpic(String kpic) {
            this.kpic = kpic;
            pic = kpic;
        }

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
         * Only width is checked against 100, and height is ignored. Traced: width 100 with height
         * 0 gives true, while width 99 with height 1000 gives false. ImageSize.isValid differs,
         * since it needs both sides.
         */
        public boolean isValid() {
            return width >= 100f;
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
     * Wrapper for one Pic with the BaseModule flag. getData creates and stores an empty Pic when
     * it is missing, and Data.getFirstImageUrl relies on this when it reads the first entry.
     */
    public static class PicModule extends BaseModule implements Serializable {
        private static final long serialVersionUID = -450044245781315041L;
        private Pic data;

        private String type;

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
     * Video entry with source addresses, size and a pre-buffer id. Most getters return stored
     * values; getPreBufferId instead turns null into an empty string and keeps it.
     */
    public static class Video implements Serializable {
        private static final long serialVersionUID = 583778916245816425L;
        public static final int HEIGHT = 210;
        public static final int WIDTH = 280;
        private String androidStream; // 流地址，
        private String flash; // flash播放
        private int groupIndex; //first item index is 0
        private int height; // 视频高度
        private int index; //first item index is 0
        private String kpic;
        private String localPic; // 本地图片
        private String pic;
        private String playNumber; // 播放次数
        private String preBufferId;
        private String runtime; // 视频时长，
        private String type; // video_flv 是flv格式， video_mp4 是mp4格式的
        private String url; // 播放地址
        private String videoId;
        private boolean widtWidth;
        private int width; // 视频宽度

        /**
         * Turns null into an empty string and stores it, so isValidForPreBuffer can test it with a
         * single emptiness check.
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
         * True only when the url and the pre-buffer id are both non-empty. Traced: url set with
         * preBufferId null gives false, because getPreBufferId returns an empty string; url null
         * gives false whatever the id holds.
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
     * Audio item. getTitle and getUrl turn null into an empty string and store it, while icon,
     * iconText, local_icon and runtime are returned as stored and may be null.
     */
    public static class Audio implements Serializable {
        private static final long serialVersionUID = -6861283511255441880L;
        private String icon;
        private String iconText;

        private int index; // 音频索引
        private String local_icon;
        private String runtime;
        private String url;
        private String title;

        public String getTitle() {
            if (title == null)
                title = "";
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            if (url == null)
                url = "";
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
    }

    /**
     * List of VideoList entries with a type string. getData creates and stores an empty list when
     * none is set.
     */
    public static class VideoModule implements Serializable {

        private static final long serialVersionUID = -3613105205188725127L;

        private List<VideoList> data;

        private String type;

        public List<VideoList> getData() {
            if (data == null) {
                data = new ArrayList<VideoList>(0);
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
     * Picture-set entry with a cover list, a main Pic and a link. getCovers and getPic create and
     * keep empty values when missing, so a missing main picture reads as an empty Pic, not null.
     */
    public static class HdpicModule implements Serializable {
        private static final long serialVersionUID = -5946024829698146765L;
        private int count; // 所有子图的总数
        private List<Pic> covers;
        private int groupIndex; //first item index is 0
        private int height; // 图片集高度
        private int index; //first item index is 0
        private String link; // 点击进图集页的链接,
        private String newsId; // 跳转图集的id
        private Pic pic;
        private String title;

        public List<Pic> getCovers() {
            if (covers == null) {
                covers = new ArrayList<NewsContent.Pic>(0);
            }
            return covers;
        }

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
     * List of picture-set entries with the BaseModule flag. getData creates and stores an empty
     * list when none is set.
     */
    public static class HdpicModuleData extends BaseModule implements Serializable {
        private static final long serialVersionUID = -4236882820360555740L;
        private List<HdpicModule> data;

        private String type;

        public List<HdpicModule> getData() {
            if (data == null) {
                data = new ArrayList<NewsContent.HdpicModule>(0);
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
     * Title plus one Video. getVideoInfo creates and keeps an empty Video when it is missing; that
     * Video fails isValidForPreBuffer, since its url is null.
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
     * Report link and text. Both getters turn null into an empty string and store it, and unlike
     * most beans here, this class is not Serializable.
     */
    public static class ReportInfo {
        private String link;
        private String text;

        public String getLink() {
            if (link == null) {
                link = "";
            }
            return link;
        }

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
     * Article body holding each module list and the top-level fields. Most getters create and
     * store empty values on demand. Apart from getMapPicModule, no list getter here returns null;
     * getShareInfo and the plain string getters return fields as stored.
     */
    public static class Data {
        private AdBannerData adBanner;
        private List<AudioData> audioModule;
        private String category; // categoryId
        private Subscribe channel;
        private String commentId; // 评论的id
        private String content; // text
        private String coverImg; //分享时候的图片
        private String dataid; // 所有图集上的id
        private List<DeepReadModuleData> deepReadModule;
        private EditQuestionData editQuestion; // 原编辑部问题
        private String editNum; // 原评论id
        /**
         * Reads as 0 when never set; nothing in this class interprets other values.
         */
        private int errorCode; // 错误码
        private ExtInfo extInfo;
        private boolean hasSensitiveWords; // 是否有敏感词
        private List<PicsGroup> hdpicsGroup;
        private List<HdpicModuleData> hdpicsModule;

        private String intro;// 描述
        private KeysData keys;
        private String link; // wap播放地址
        private Live live; // 直播错误逻辑
        private LiveModule liveModule;
        private List<LivesModule> livesModule; // 新直播模块
        private String longTitle; // 可能存在
        /**
         * Declared as ArrayList, and unlike the other list fields, its getter never replaces null
         * with an empty list.
         */
        private ArrayList<MapPicModule> mapPicModule; // 地图图片
        private String newsId; // 新闻id
        private List<PicModule> pics; // 直接布局的图片
        /**
         * Same element type as hdpicsGroup but a separate list; filling one does not affect the
         * other.
         */
        private List<PicsGroup> picsGroup;
        private List<PicsModule> picsModule; // 组图
        /**
         * An int, like pubDate in DeepRead and Weibo; no conversion happens in this class.
         */
        private int pubDate;
        private List<RecommendPicItem> recommendPic;
        private ReportInfo reportInfo;
        private ShareInfo shareInfo;
        private String shareLead; //分享摘要
        private List<SingleWeiboData> singleWeibo;
        private String source;// origin source
        private List<SpecialContentData> specialContent;
        private String title;
        private TitlePicData titlePic;
        private TopBannerData topBanner; // 顶部视图
        private List<VideoModule> videosModule; // videoList
        private List<VoteData> votes;// 投票
        private List<WeiboGroupData> weiboGroup;
        /**
         * Cached result of getFirstImageUrl. Being transient, it is left out of Java
         * serialization, and the next getFirstImageUrl call rebuilds it.
         */
        private transient String mFirstImageUrl;

        /**
         * Empty constructor: all fields start null, 0 or false, and the lazy getters fill them in
         * on first read.
         */
        public Data() {
        }

        /**
         * Creates and stores an empty AdBannerData when missing. With its lazy getData, the chain
         * to AdBanner never returns null, though the banner's image fields may.
         */
        public AdBannerData getAdBanner() {
            if (adBanner == null) {
                adBanner = new AdBannerData();
            }
            return adBanner;
        }

        public List<AudioData> getAudioModule() {
            if (audioModule == null) {
                audioModule = new ArrayList<NewsContent.AudioData>(0);
            }
            return audioModule;
        }

        /**
         * Creates and stores an empty Subscribe when missing, so reading the channel name gives
         * null rather than throwing.
         */
        public Subscribe getChannel() {
            if (channel == null) {
                channel = new Subscribe();
            }
            return channel;
        }

        /**
         * 获取新闻标题
         * 
         * @param category 新闻所属栏目
         * @param isRadioMode 是否为电台模式下
         * @note isRadioMode 为 true 且长标题非空时返回长标题，否则返回标题
         */
        public String getCollectTitle(String category, boolean isRadioMode) {
            // Reads longTitle through its plain getter, which may return null; TextUtils.isEmpty
            // treats null and empty alike. Traced: radio mode with longTitle "A" returns "A";
            // radio mode with longTitle null, or radio mode off, returns getTitle(). getTitle
            // never returns null, so this method never does either.
            String title = getLongTitle();
            if (isRadioMode && !TextUtils.isEmpty(title))
                return title;
            else
                return getTitle();
        }

        public List<DeepReadModuleData> getDeepReadModule() {
            if (deepReadModule == null) {
                deepReadModule = new ArrayList<NewsContent.DeepReadModuleData>(0);
            }
            return deepReadModule;
        }

        /**
         * Null becomes an empty string and is stored, so callers can compare the result without a
         * null check.
         */
        public String getEditNum() {
            if (editNum == null)
                editNum = "";
            return editNum;
        }

        /**
         * Creates an empty EditQuestionData when missing; that object's getters still return null,
         * since its class has no defaults.
         */
        public EditQuestionData getEditQuestion() {
            if (editQuestion == null)
                editQuestion = new EditQuestionData();
            return editQuestion;
        }

        /**
         * Creates and stores an empty ExtInfo when missing, whose own getters are lazy too, so
         * getExtInfo().getChannel().getData() always returns an object.
         */
        public ExtInfo getExtInfo() {
            if (extInfo == null) {
                extInfo = new ExtInfo();
            }
            return extInfo;
        }

        /**
         * Takes the kpic of the first PicModule and caches it. It reads the raw pics field, so a
         * null list returns null without creating one. An empty list, or a first item with no
         * kpic, leaves the cache null, so the loop runs again on the next call. Once a non-null
         * value is cached, later changes to pics are not seen.
         */
        public String getFirstImageUrl() {
            if (mFirstImageUrl == null && pics != null) {
                for (PicModule p : pics) {
                    // p.getData() creates an empty Pic when the entry has none, so this step does
                    // not throw for a missing payload; the kpic read is then null.
                    mFirstImageUrl = p.getData().getKpic();
                    // Only the first entry is wanted, so the loop stops after one pass.
                    break;
                }
            }
            return mFirstImageUrl;
        }

        public List<PicsGroup> getHdpicsGroup() {
            if (hdpicsGroup == null) {
                hdpicsGroup = new ArrayList<NewsContent.PicsGroup>(0);
            }
            return hdpicsGroup;
        }

        public List<HdpicModuleData> getHdpicsModule() {
            if (hdpicsModule == null) {
                hdpicsModule = new ArrayList<NewsContent.HdpicModuleData>(0);
            }
            return hdpicsModule;
        }

        public KeysData getKeys() {
            if (keys == null) {
                keys = new KeysData();
            }
            return keys;
        }

        /**
         * Creates an empty Live when missing. That empty Live reports isValid as false, so callers
         * can test for a real live banner without a null check.
         */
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

        public List<LivesModule> getLivesModule() {
            if (livesModule == null) {
                livesModule = new ArrayList<LivesModule>();
            }
            return livesModule;
        }

        /**
         * Returns the list that getFirstImageUrl scans. Creating the empty list here does not
         * change that method's result: it would then find no entries and return null.
         */
        public List<PicModule> getPics() {
            if (pics == null) {
                pics = new ArrayList<NewsContent.PicModule>(0);
            }
            return pics;
        }

        public List<PicsGroup> getPicsGroup() {
            if (picsGroup == null) {
                picsGroup = new ArrayList<NewsContent.PicsGroup>(0);
            }
            return picsGroup;
        }

        public List<PicsModule> getPicsModule() {
            if (picsModule == null) {
                picsModule = new ArrayList<NewsContent.PicsModule>(0);
            }
            return picsModule;
        }

        /**
         * The only list setter in Data that turns null into an empty list, so getPicsModule never
         * has to allocate after this call.
         */
        public void setPicsModule(List<PicsModule> picsModule) {
            if (picsModule == null)
                picsModule = new ArrayList<NewsContent.PicsModule>(0);
            this.picsModule = picsModule;
        }

        /**
         * Creates and keeps an empty list when missing; its items are RecommendPicItem, which can
         * be written to a Parcel.
         */
        public List<RecommendPicItem> getRecommendPic() {
            if (recommendPic == null) {
                recommendPic = new ArrayList<RecommendPicItem>();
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
                singleWeibo = new ArrayList<NewsContent.SingleWeiboData>(0);
            }
            return singleWeibo;
        }

        public List<SpecialContentData> getSpecialContent() {
            if (specialContent == null) {
                specialContent = new ArrayList<SpecialContentData>(0);
            }
            return specialContent;
        }

        /**
         * Null becomes an empty string and is stored; getCollectTitle depends on this to return a
         * non-null result.
         */
        public String getTitle() {
            if (title == null)
                title = "";
            return title;
        }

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
                videosModule = new ArrayList<NewsContent.VideoModule>(0);
            }
            return videosModule;
        }

        public List<VoteData> getVotes() {
            if (votes == null) {
                votes = new ArrayList<NewsContent.VoteData>(0);
            }
            return votes;
        }

        public List<WeiboGroupData> getWeiboGroup() {
            if (weiboGroup == null) {
                weiboGroup = new ArrayList<NewsContent.WeiboGroupData>(0);
            }
            return weiboGroup;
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
         * Returns the field as stored, so the result is null until setMapPicModule runs; callers
         * must check.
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
         * No lazy default here: the result is null until setShareInfo is called.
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

        public void setEditQuestion(EditQuestionData question) {
            editQuestion = question;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setExtInfo(ExtInfo extInfo) {
            this.extInfo = extInfo;
        }

        /**
         * Overrides the cached first-image value. After a non-null value is set, getFirstImageUrl
         * returns it without looking at pics.
         */
        public void setFirstImageUrl(String firstImageUrl) {
            mFirstImageUrl = firstImageUrl;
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

        /**
         * Replacing pics does not clear the cached first image, so a value computed from the old
         * list stays until setFirstImageUrl changes it.
         */
        public void setPics(List<PicModule> pics) {
            this.pics = pics;
        }

        public void setPicsGroup(List<PicsGroup> picsGroup) {
            this.picsGroup = picsGroup;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setRecommendPic(List<RecommendPicItem> recommendPicList) {
            recommendPic = recommendPicList;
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

}
