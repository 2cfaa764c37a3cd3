/*
 * Models a video article response: a DataBean holding the main video item and a list of
 * recommended items. Each item's getters for nested video, comment-count and care-config objects
 * create empty instances when missing, so callers can chain calls without null checks. Validity at
 * both levels depends on a non-empty video url. VideoPlayItemWrapper adapts one item into a card
 * bean with a playing flag.
 */
package com.pelvotor.hd_video_lib.bean;

import android.text.TextUtils;

import com.common.lib.base.bean.BaseBean;
import com.common.lib.cardpool.bean.BaseCardBean;

import app.fragment.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoArticle implements BaseBean {
    private DataBean data;

    /**
     * Needs data and baseInfo to be non-null and the video url to be non-empty. Because
     * getVideoInfo creates a blank VideoInfoBean on demand, a missing videoInfo makes the article
     * invalid instead of throwing.
     */
    public boolean isValid(){
        return data != null && data.getBaseInfo() != null && ! TextUtils.isEmpty(data.getBaseInfo().getVideoInfo().getUrl());
    }
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private VideoArticleItem baseInfo;
        private RecommendBean recommend;

        public VideoArticleItem getBaseInfo() {
            return baseInfo;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setBaseInfo(VideoArticleItem baseInfo) {
            this.baseInfo = baseInfo;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        /**
         * Returns null when there is no recommend block or no list. Otherwise it returns a new
         * list holding only the items whose isValid is true, in their original order. That list
         * may be empty, and the elements must not be null.
         */
        public List<VideoArticleItem> getRecommendList(){
            if(getRecommend() != null && getRecommend().getList() != null){
                List<VideoArticleItem> tempList = getRecommend().getList();
                // Filtering into a fresh list leaves the stored recommend list unchanged.
                List<VideoArticleItem> resultList = new ArrayList<>();
                for(VideoArticleItem valiedItem : tempList){
                    if(valiedItem.isValid()){
                        resultList.add(valiedItem);
                    }
                }
                return resultList;
            }
            return null;
        }
    }

    public static class RecommendBean {
        private List<VideoArticleItem> list;

        public List<VideoArticleItem> getList() {
            return list;
        }

        public void setList(List<VideoArticleItem> list) {
            this.list = list;
        }
    }

    public static class VideoArticleItem {
        /**
         * Defaults to -1 when the response supplies no value.
         */
        private int newsFrom = -1;
        private int comment;
        private CommentCountInfoBean commentCountInfo;

        private String expId;

        private String dataid;
        private String newsId;

        private String commentId;
        private String kpic;
        private String title;
        private String intro;
        private String link;

        private String channelId;
        private String currentTagName;

        private VideoInfoBean videoInfo;

        /**
         * Valid when StringUtils.isEmpty reports the video url as non-empty. A blank VideoInfoBean
         * created by getVideoInfo has a null url.
         */
        public boolean isValid(){
            return !StringUtils.isEmpty(getVideoInfo().getUrl());
        }

        private CareConfig careConfig;
        private String longTitle;
        private String recommendInfo;//推荐理由

        /**
         * Creates and keeps a CareConfig when none was set, so callers get step 5 and count 0 by
         * default.
         */
        public CareConfig getCareConfig() {
            if(careConfig == null){
                careConfig = new CareConfig();
            }
            return careConfig;
        }

        /**
         * Creates and keeps an all-zero counts object when none was set.
         */
        public CommentCountInfoBean getCommentCountInfo() {
            if(commentCountInfo == null){
                commentCountInfo = new CommentCountInfoBean();
            }
            return commentCountInfo;
        }

        /**
         * Creates and keeps a VideoInfoBean when none was set, with autoplay on, start position 0
         * and a null url.
         */
        public VideoInfoBean getVideoInfo() {
            if(videoInfo == null){
                videoInfo = new VideoInfoBean();
            }
            return videoInfo;
        }

        public String getChannelId() {
            return channelId;
        }

        public int getComment() {
            return comment;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getCurrentTagName() {
            return currentTagName;
        }

        public String getDataid() {
            return dataid;
        }

        public String getExpId() {
            return expId;
        }

        public String getIntro() {
            return intro;
        }

        public String getKpic() {
            return kpic;
        }

        public String getLink() {
            return link;
        }

        public String getLongTitle() {
            return longTitle;
        }

        public int getNewsFrom() {
            return newsFrom;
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

        public void setCareConfig(CareConfig careConfig) {
            this.careConfig = careConfig;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public void setCommentCountInfo(CommentCountInfoBean commentCountInfo) {
            this.commentCountInfo = commentCountInfo;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCurrentTagName(String currentTagName) {
            this.currentTagName = currentTagName;
        }

        public void setDataid(String dataid) {
            this.dataid = dataid;
        }

        public void setExpId(String expId) {
            this.expId = expId;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }

        public void setNewsFrom(int newsFrom) {
            this.newsFrom = newsFrom;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setRecommendInfo(String recommendInfo) {
            this.recommendInfo = recommendInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoInfo(VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Plain comment-count holder. Every count is 0 when created on demand by getCommentCountInfo.
     */
    public static class CommentCountInfoBean {
        private int all;
        private int commentStatus;
        private int dispraise;
        private int praise;
        private int qreply;
        private int show;

        public int getAll() {
            return all;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public int getDispraise() {
            return dispraise;
        }

        public int getPraise() {
            return praise;
        }

        public int getQreply() {
            return qreply;
        }

        public int getShow() {
            return show;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setDispraise(int dispraise) {
            this.dispraise = dispraise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public void setQreply(int qreply) {
            this.qreply = qreply;
        }

        public void setShow(int show) {
            this.show = show;
        }
    }

    public static class VideoInfoBean {

        /**
         * Autoplay is on unless the response or setAutoPlay turns it off.
         */
        private boolean isAutoPlay = true;
        /**
         * A start position of -1 is changed to 0 and stored, which also changes
         * canSetStartPosition. For example, with -1, canSetStartPosition returns false; after this
         * call it returns 0, and canSetStartPosition then returns true. Check canSetStartPosition
         * first if the -1 case matters.
         */
        public long getPlayStartPosition(){
            if(startPosition == -1){
                startPosition = 0;
            }
            return startPosition;
        }
        /**
         * A null id becomes "" and is stored.
         */
        public String getPreBufferId(){
            if(preBufferId == null){
                preBufferId = "";
            }
            return preBufferId;
        }
        /**
         * False only while startPosition is exactly -1. The field defaults to 0, so this is true
         * unless -1 was set.
         */
        public boolean canSetStartPosition(){
            return startPosition != -1;
        }

        private String kpic;
        private int playnumber;
        private int runtime;
        private long startPosition = 0;
        private String type;
        private String url;
        private int videoCategory;
        private String videoId;
        private String videoRatio;

        private String preBufferId;

        private boolean endHorizontally;

        public String getKpic() {
            return kpic;
        }

        public int getPlaynumber() {
            return playnumber;
        }

        public int getRuntime() {
            return runtime;
        }

        /**
         * Returns the raw value, which may be -1, unlike getPlayStartPosition.
         */
        public long getStartPosition() {
            return startPosition;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getVideoCategory() {
            return videoCategory;
        }

        public String getVideoId() {
            return videoId;
        }

        public boolean isAutoPlay(){
            return isAutoPlay;
        }

        public boolean isEndHorizontally() {
            return endHorizontally;
        }

        public void setAutoPlay(boolean autoPlay) {
            isAutoPlay = autoPlay;
        }

        public void setEndHorizontally(boolean endHorizontally) {
            this.endHorizontally = endHorizontally;
        }

        public void setKpic(String kpic) {
            this.kpic = kpic;
        }

        public void setPlaynumber(int playnumber) {
            this.playnumber = playnumber;
        }

        public void setPreBufferId(String preBufferId) {
            this.preBufferId = preBufferId;
        }

        public void setRuntime(int runtime) {
            this.runtime = runtime;
        }

        public void setStartPosition(long startPosition) {
            this.startPosition = startPosition;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoCategory(int videoCategory) {
            this.videoCategory = videoCategory;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoRatio(String videoRatio) {
            this.videoRatio = videoRatio;
        }
    }

    /**
     * Wraps one VideoArticleItem as a card-pool bean and tracks whether it is currently playing.
     * The item can be swapped with setItem without creating a new wrapper.
     */
    public static class VideoPlayItemWrapper extends BaseCardBean {
        private VideoArticleItem item;
        /**
         * False until a caller sets it.
         */
        private boolean isPlaying;

        public VideoPlayItemWrapper(VideoArticleItem item) {
            this.item = item;
        }

        public VideoArticleItem getItem() {
            return item;
        }

        /**
         * Every wrapper reports the fixed layout style 2.
         */
        @Override
        public int getLayoutStyle() {
            return 2;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setItem(VideoArticleItem item) {
            this.item = item;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }

    /**
     * The step defaults to 5 and the count to 0. Both can be overwritten by the response or the
     * setters.
     */
    public static class CareConfig {
        private int step = 5;
        private int count;

        public int getCount() {
            return count;
        }

        public int getStep() {
            return step;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }
}
