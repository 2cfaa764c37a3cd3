/*
 * Carries one news video's details, namely video title, URL, live flag and id plus the article's
 * id, title, intro, link and share image URL, as an Android Parcelable so it can be passed between
 * components. writeToParcel writes the nine fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so adding or
 * reordering a field means changing both together.
 */
package com.sina.news.article.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: SinaNewsVideoInfo
 * @Description:新闻视频信息实体
 * 
 */

public class SinaNewsVideoInfo implements Parcelable {

	private String videoTitle;// 视频标题
	private String videoUrl;// 文章直播视频的地址
	/**
	 * Boxed Boolean, so it may be null; it is marshalled with writeValue and readValue, which
	 * carry a null through intact.
	 */
	private Boolean isLive;// 文章直播视频是否为live
	private String videoId;// 文章直播视频的id
	private String newsId;// 新闻id
	private String newsTitle;// 新闻标题
	private String newsIntro;// 新闻简介
	private String newsLink;// 新闻链接
	private String newsImgUrl;// 新闻分享图片Url
	
    /**
     * Parcelable needs this static CREATOR: createFromParcel rebuilds an instance through the
     * private constructor and newArray makes typed arrays.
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
    
    public SinaNewsVideoInfo() {
    }
    
    private SinaNewsVideoInfo(Parcel parcel) {
        videoTitle = parcel.readString();
        videoUrl = parcel.readString();
        // Pairs with writeValue in writeToParcel and returns null when null was written.
        isLive = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        videoId = parcel.readString();
        newsId = parcel.readString();
        newsTitle = parcel.readString();
        newsIntro = parcel.readString();
        newsLink = parcel.readString();
        newsImgUrl = parcel.readString();
    }

	@Override
	public int describeContents() {
		// 0 means no file descriptors or other special objects are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoTitle);
        dest.writeString(videoUrl);
        dest.writeValue(isLive);
        dest.writeString(videoId);
        dest.writeString(newsId);
        dest.writeString(newsTitle);
        dest.writeString(newsIntro);
        dest.writeString(newsLink);
        dest.writeString(newsImgUrl);
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public void setVideoTitle(String videoTitle) {
		this.videoTitle = videoTitle;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public Boolean getIsLive() {
		return isLive;
	}

	public void setIsLive(Boolean isLive) {
		this.isLive = isLive;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	public String getNewsIntro() {
		return newsIntro;
	}

	public void setNewsIntro(String newsIntro) {
		this.newsIntro = newsIntro;
	}

	public String getNewsLink() {
		return newsLink;
	}

	public void setNewsLink(String newsLink) {
		this.newsLink = newsLink;
	}

	public String getNewsImgUrl() {
		return newsImgUrl;
	}

	public void setNewsImgUrl(String newsImgUrl) {
		this.newsImgUrl = newsImgUrl;
	}
}
