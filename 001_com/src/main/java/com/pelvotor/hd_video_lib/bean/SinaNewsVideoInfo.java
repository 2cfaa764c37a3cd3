/*
 * Holds the metadata for one video and the news article it belongs to, exposed through IVideoBean
 * and passed between components as a Parcelable. writeToParcel and the protected constructor must
 * handle fields in the same order. channelId and playnumber are not parceled, so a rebuilt copy
 * has channelId null and playnumber empty. Several getters replace a missing value with a default
 * and store it, so reading can change state. equals and hashCode use only isLive and the video and
 * news fields, ignoring playnumber, channelId and the v-prefixed fields.
 */
package com.pelvotor.hd_video_lib.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SinaNewsVideoInfo implements IVideoBean, Parcelable  {
    /**
     * Labels returned by getVideoSource, and the fallback that getVSource stores when no source
     * was set.
     */
    public interface VideoSourceValue{
        String Other = "other";
        String Search = "search";
        String SchemeCall = "schemecall";
    }
    /**
     * Only Other is used in this class, as the default stored by getvPosition.
     */
    public interface VideoPositionValue{
        String Other = "other";
        String VideoArticle = "video";
        String CommonArticle = "cms";
        String Feed = "feed";
        String LiveEvent = "live";
    }
    /**
     * getvEditChannel stores and returns Unknown when the edit channel is null or empty.
     */
    public interface LiveVideoValue{
        String Unknown = "unknown";
    }
    public interface LiveVideoKey{
        String EditChannel = "liveEditChannel";
    }
    private String videoTitle;
    private String videoUrl;
    private boolean isLive;

    private String videoId;
    private String newsId;
    private String newsTitle;
    private String newsIntro;
    private String newsLink;
    private String newsImgUrl;
    /**
     * Starts empty rather than null, so getPlayNum returns "" until setPlayNum is called.
     */
    private String playnumber = "";
    private String channelId;
    private String vSource;
    private String vPosition;
    private boolean vIsSerial;
    private String vEditChannel;
    private String vPreBufferId;

    public SinaNewsVideoInfo() {
    }

    /**
     * Picks a source label by priority: a non-empty videoFrom wins, then a non-empty
     * targetUrlVideoFrom, and only then the numeric code. TextUtils.isEmpty treats null and ""
     * alike. For example, (6, null, "") gives "search", while (6, "x", null) gives "x".
     */
    public static String getVideoSource(int videoSource, String targetUrlVideoFrom, String videoFrom) {
        if(!TextUtils.isEmpty(videoFrom)){
            return videoFrom;
        }
        if(!TextUtils.isEmpty(targetUrlVideoFrom)){
            return targetUrlVideoFrom;
        }
        // Code 18 maps to schemecall, code 6 to search, and every other code, including 0 and
        // negatives, to other.
        switch (videoSource) {
            case 18:
                return VideoSourceValue.SchemeCall;
            case 6:
                return VideoSourceValue.Search;
            default:
                return VideoSourceValue.Other;
        }
    }

    /**
     * Compares isLive plus eight string fields, each null-safe, so two nulls count as equal. This
     * keeps equality consistent with hashCode, which hashes the same nine values.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj instanceof SinaNewsVideoInfo){
            SinaNewsVideoInfo other = (SinaNewsVideoInfo) obj;
            return isLive == other.isLive
                    && (getVideoTitle() == null ? other.getVideoTitle() == null : getVideoTitle().equals(other.getVideoTitle()))
                    && (getVideoUrl() == null ? other.getVideoUrl() == null : getVideoUrl().equals(other.getVideoUrl()))
                    && (getVideoId() == null ? other.getVideoId() == null : getVideoId().equals(other.getVideoId()))
                    && (getNewsId() == null ? other.getNewsId() == null : getNewsId().equals(other.getNewsId()))
                    && (getNewsTitle() == null ? other.getNewsTitle() == null : getNewsTitle().equals(other.getNewsTitle()))
                    && (getNewsIntro() == null ? other.getNewsIntro() == null : getNewsIntro().equals(other.getNewsIntro()))
                    && (getNewsLink() == null ? other.getNewsLink() == null : getNewsLink().equals(other.getNewsLink()))
                    && (getNewsImgUrl() == null ? other.getNewsImgUrl() == null : getNewsImgUrl().equals(other.getNewsImgUrl()));
        }else{
            return false;
        }
    }

    /**
     * Standard 31-multiplier chain over the same fields as equals. A null string adds 0 and isLive
     * adds 1 or 0, so equal objects always produce the same hash.
     */
    @Override
    public int hashCode() {
        int result = getVideoTitle() != null ? getVideoTitle().hashCode() : 0;
        result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
        result = 31 * result + (isLive ? 1 : 0);
        result = 31 * result + (getVideoId() != null ? getVideoId().hashCode() : 0);
        result = 31 * result + (getNewsId() != null ? getNewsId().hashCode() : 0);
        result = 31 * result + (getNewsTitle() != null ? getNewsTitle().hashCode() : 0);
        result = 31 * result + (getNewsIntro() != null ? getNewsIntro().hashCode() : 0);
        result = 31 * result + (getNewsLink() != null ? getNewsLink().hashCode() : 0);
        result = 31 * result + (getNewsImgUrl() != null ? getNewsImgUrl().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reading constructor exactly, because Parcel values carry no
     * names. Reordering or inserting a write here without the same change there shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoTitle);
        dest.writeString(this.videoUrl);
        // Booleans are written as one byte, 1 or 0, because they are read back with readByte.
        dest.writeByte(isLive ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoId);
        dest.writeString(this.newsId);
        dest.writeString(this.newsTitle);
        dest.writeString(this.newsIntro);
        dest.writeString(this.newsLink);
        dest.writeString(this.newsImgUrl);
        dest.writeString(this.vPosition);
        dest.writeString(this.vSource);
        dest.writeByte(vIsSerial ? (byte) 1 : (byte) 0);
        dest.writeString(this.vEditChannel);
        dest.writeString(this.vPreBufferId);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Any non-zero byte becomes true.
     */
    protected SinaNewsVideoInfo(Parcel in) {
        this.videoTitle = in.readString();
        this.videoUrl = in.readString();
        this.isLive = in.readByte() != 0;
        this.videoId = in.readString();
        this.newsId = in.readString();
        this.newsTitle = in.readString();
        this.newsIntro = in.readString();
        this.newsLink = in.readString();
        this.newsImgUrl = in.readString();
        this.vPosition = in.readString();
        this.vSource = in.readString();
        this.vIsSerial = in.readByte() != 0;
        this.vEditChannel = in.readString();
        this.vPreBufferId = in.readString();
    }

    /**
     * The Parcelable framework uses this static creator to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SinaNewsVideoInfo> CREATOR = new Parcelable.Creator<SinaNewsVideoInfo>() {
        @Override
        public SinaNewsVideoInfo createFromParcel(Parcel source) {
            return new SinaNewsVideoInfo(source);
        }

        @Override
        public SinaNewsVideoInfo[] newArray(int size) {
            return new SinaNewsVideoInfo[size];
        }
    };

    /**
     * Only null is replaced, not an empty string. The "other" default is stored in the field, so
     * it is later parceled too.
     */
    @Override
    public String getVSource() {
        if(vSource == null){
            vSource = VideoSourceValue.Other;
        }
        return vSource;
    }

    public String getvPosition() {
        if(vPosition == null){
            vPosition = VideoPositionValue.Other;
        }
        return vPosition;
    }

    public boolean isvIsSerial() {
        return vIsSerial;
    }

    /**
     * Unlike getVSource, this also replaces an empty string. Both null and "" become "unknown" and
     * are stored.
     */
    public String getvEditChannel() {
        if(TextUtils.isEmpty(vEditChannel)){
            vEditChannel = LiveVideoValue.Unknown;
        }
        return vEditChannel;
    }

    /**
     * A null id becomes "" and is stored, so callers never receive null.
     */
    public String getvPreBufferId() {
        if(vPreBufferId == null){
            vPreBufferId = "";
        }
        return vPreBufferId;
    }

    @Override
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsIntro(String newsIntro) {
        this.newsIntro = newsIntro;
    }

    public void setNewsLink(String newsLink) {
        this.newsLink = newsLink;
    }

    @Override
    public void setNewsImgUrl(String newsImgUrl) {
        this.newsImgUrl = newsImgUrl;
    }

    @Override
    public void setVSource(String vSource){
        this.vSource = vSource;
    }

    @Override
    public String getNewsId() {
        return newsId;
    }

    @Override
    public String getNewsImgUrl() {
        return newsImgUrl;
    }

    /**
     * The avatar, author and state members of IVideoBean have no backing field here. Getters
     * return "" or 0, and setters discard their argument.
     */
    @Override
    public String getAvatar() {
        return "";
    }

    @Override
    public void setAvatar(String avatar) {

    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public void setAuthor(String author) {

    }

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void setState(int state) {

    }

    /**
     * The id and newsId share one field, so setId and setNewsId overwrite each other.
     */
    @Override
    public String getId() {
        return newsId;
    }

    @Override
    public void setId(String id) {
        newsId = id;
    }

    @Override
    public void setPlayNum(String playnum) {
        playnumber = playnum;
    }

    @Override
    public String getPlayNum() {
        return playnumber;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsIntro() {
        return newsIntro;
    }

    public String getNewsLink() {
        return newsLink;
    }

    public boolean getIsLive() {
        return isLive;
    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public String getVideoTitle() {
        return videoTitle;
    }

    @Override
    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setvIsSerial(boolean vIsSerial) {
        this.vIsSerial = vIsSerial;
    }

    public void setvPosition(String vPosition) {
        this.vPosition = vPosition;
    }

    public void setvEditChannel(String vEditChannel) {
        this.vEditChannel = vEditChannel;
    }

    public void setvPreBufferId(String vPreBufferId) {
        this.vPreBufferId = vPreBufferId;
    }
}
