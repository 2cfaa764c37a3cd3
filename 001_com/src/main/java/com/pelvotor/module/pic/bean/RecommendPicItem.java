/*
 * Holds one recommended picture entry shown as a feed card and can be passed through a Parcel.
 * getKpic, getNewsId, getTitle, getLink, getType and getRecommendInfo turn null into an empty
 * string. getExpId, getDataid, getShowTimeStr, getMonitor and getPv may return null. getCoverImg
 * and getCardTitle give IFeedItemBean users the kpic and title values. writeToParcel and the
 * Parcel constructor must handle the same eleven fields in the same order, and readState is not
 * among them.
 */
package com.pelvotor.module.pic.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.lib.cardpool.bean.anno.ReadState;
import com.pelvotor.lib.base.bean.IFeedItemBean;

import java.util.List;

public class RecommendPicItem implements Parcelable, IFeedItemBean {
    private String newsId;
    private String dataid;
    private String title;
    private String link;
    private String kpic;
    private String type;
    private List<String> monitor;
    private List<String> pv;

    private String recommendInfo;
    private String expId;
    /**
     * Not written to a Parcel, so an item rebuilt from one starts at 0.
     */
    @ReadState
    private int readState = 0;
    private String showTimeStr;

    public void setDataid(String dataid) {
        this.dataid = dataid;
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

    public void setExpId(String expId) {
        this.expId = expId;
    }

    public void setShowTimeStr(String showTimeStr) {
        this.showTimeStr = showTimeStr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null becomes an empty string; getCoverImg returns this value.
     */
    public String getKpic() {
        return kpic == null ? "" : kpic;
    }
    @Override
    public String getShowTimeStr() {
        return showTimeStr;
    }
    @Override
    public void setReadState(@ReadState int readState) {
        this.readState = readState;
    }

    @Override
    @ReadState
    public int getReadState() {
        return readState;
    }
    @Override
    public String getNewsId(){
        return newsId == null ? "" : newsId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public List<String> getMonitor() {
        return monitor;
    }

    public List<String> getPv() {
        return pv;
    }

    public String getRecommendInfo() {
        return recommendInfo == null ? "" : recommendInfo;
    }

    public String getExpId() {
        return expId;
    }

    public String getDataid() {
        return dataid;
    }

    @Override
    public String getCoverImg() {
        return this.getKpic();
    }

    @Override
    public String getCardTitle() {
        return this.getTitle();
    }

    @Override
    public int describeContents() {
        // Nothing written needs special handling, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in RecommendPicItem(Parcel). The lists use
        // writeStringList so that createStringArrayList can read them back.
        dest.writeString(this.newsId);
        dest.writeString(this.dataid);
        dest.writeString(this.title);
        dest.writeString(this.link);
        dest.writeString(this.kpic);
        dest.writeString(this.type);
        dest.writeStringList(this.monitor);
        dest.writeStringList(this.pv);
        dest.writeString(this.recommendInfo);
        dest.writeString(this.expId);
        dest.writeString(this.showTimeStr);
    }

    public RecommendPicItem() {
    }

    /**
     * Reads in the order writeToParcel writes; a list written as null comes back as null.
     */
    protected RecommendPicItem(Parcel in) {
        this.newsId = in.readString();
        this.dataid = in.readString();
        this.title = in.readString();
        this.link = in.readString();
        this.kpic = in.readString();
        this.type = in.readString();
        this.monitor = in.createStringArrayList();
        this.pv = in.createStringArrayList();
        this.recommendInfo = in.readString();
        this.expId = in.readString();
        this.showTimeStr = in.readString();
    }

    /**
     * Android uses this to rebuild items from a Parcel and to allocate arrays of them.
     */
    public static final Creator<RecommendPicItem> CREATOR = new Creator<RecommendPicItem>() {
        @Override
        public RecommendPicItem createFromParcel(Parcel source) {
            return new RecommendPicItem(source);
        }

        @Override
        public RecommendPicItem[] newArray(int size) {
            return new RecommendPicItem[size];
        }
    };
}
