/*
 * Holds one article's comment data as nested mutable beans. The outer bean keeps a channel, a
 * comment id, a page counter and one DataBean. DataBean carries three comment lists (vlist,
 * cmntHotList and cmntList), the news title and url, praise data, care configuration and a share
 * activity. The outer helpers create DataBean and cmntList lazily, so getData and
 * getNewestDiscussList never return null, while the count helpers treat a missing DataBean or list
 * as zero and create nothing. addNewestItems appends later batches to cmntList, and most nested
 * members are plain accessors.
 */
package com.sina.news.article.bean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 底部评论数据Bean
 */
public class NewsCommentBean extends BaseBean {

    private String channel;
    private String commentId;
    private DataBean data;

    /**
     * Starts at 0 and changes only through setPage; nothing in this class advances it when
     * addNewestItems appends a batch, so whoever loads pages must keep it current.
     */
    private int page = 0;

    /**
     * Merges a batch into cmntList, creating DataBean and the list first if needed, so a bean that
     * never had data can still collect comments. A null batch is ignored and leaves data
     * untouched, while an empty batch still creates the containers. Items keep their input order
     * and are appended after the existing ones. For example, with cmntList [a, b] and a batch [b,
     * c], the result is [a, b, c].
     */
    public void addNewestItems(List<DataBean.CommentItemBean> itemBeen) {
        if (itemBeen == null) {
            return;
        }

        if (data == null) {
            data = new DataBean();
        }
        // Reading through the getter and then writing the field directly is equivalent here,
        // because the getter returns the field unchanged.
        if (data.getCmntList() == null) {
            // Any list installed earlier through setCmntList is used as it is, so it must support
            // add for this method to work.
            data.cmntList = new LinkedList<>();
        }

        // contains relies on equals, and CommentItemBean does not override it, so an item is
        // skipped only when that same object is already present. Two separately built items with
        // identical fields are both added. Because each accepted item is in the list before the
        // next check, a batch [c, c] adds c once. Each contains scans the whole list, so the cost
        // grows with list size times batch size.
        for (int i = 0; i < itemBeen.size(); i++) {
            if (!data.cmntList.contains(itemBeen.get(i))) {
                data.cmntList.add(itemBeen.get(i));
            }
        }
    }


    /**
     * Adds the sizes of the three loaded lists and does not read cmntCount, so the total reflects
     * what is held in memory and not any count stored in DataBean. For example, 2 entries in
     * vlist, 3 in cmntHotList and 10 in cmntList give 15. A missing DataBean gives 0 without
     * creating one.
     */
    public int getCurrentAllCount() {
        return getCurrentNewestDiscussCount() + getCurrentHotDiscussCount() + getCurrentVDiscussCount();
    }

    /**
     * Returns 0 when DataBean or cmntHotList is null, and never creates either.
     */
    public int getCurrentHotDiscussCount() {
        if (data == null || data.getCmntHotList() == null) {
            return 0;
        }
        return data.getCmntHotList().size();
    }

    /**
     * Same null handling as the hot count, applied to cmntList; after addNewestItems has run, this
     * size includes the merged items.
     */
    public int getCurrentNewestDiscussCount() {
        if (data == null || data.getCmntList() == null) {
            return 0;
        }
        return data.getCmntList().size();
    }

    /**
     * Reads the vlist field directly rather than through getVlist; this is allowed because
     * DataBean is nested in this class, and the result is the same.
     */
    public int getCurrentVDiscussCount() {
        if (data == null || data.vlist == null) {
            return 0;
        }
        return data.vlist.size();
    }

    /**
     * Creates an empty DataBean on first access. After this call, data is no longer null, so a
     * caller cannot use the result to tell whether data was ever set. The count helpers still
     * return 0 because the new bean's lists are null.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
        }
        return data;
    }

    /**
     * Returns the live cmntList and not a copy, so changes a caller makes to it show up in
     * getCurrentNewestDiscussCount and affect the duplicate check in addNewestItems.
     */
    public List<DataBean.CommentItemBean> getNewestDiscussList() {
        if (data == null) {
            data = new DataBean();
        }

        if (data.cmntList == null) {
            data.cmntList = new LinkedList<>();
        }
        return data.cmntList;
    }

    public String getChannel() {
        return channel;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPage() {
        return page;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Accepts null. The lazy getters then build a fresh empty DataBean on their next call, and the
     * count helpers return 0 until then.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Container for one response's comment payload. Its lists stay null until they are set or
     * created lazily by the outer helpers.
     */
    public static class DataBean {

        /**
         * Stored separately from the list sizes and never compared with them here, so it can
         * differ from getCurrentAllCount.
         */
        private int cmntCount;
        /**
         * vlist, cmntHotList and cmntList all hold the same item type; the outer count helpers
         * report them separately and add them together in getCurrentAllCount.
         */
        private List<CommentItemBean> vlist;
        private List<CommentItemBean> cmntHotList;
        private List<CommentItemBean> cmntList;
        private String newsTitle;
        private String newsUrl;
        private CareConfigBean careConfig;
        /**
         * Uses the same NewsContentActivityAd type as CareConfigBean.careAd, so one bean type
         * describes both activities.
         */
        private NewsContentActivityAd shareAd;

        /**
         * An int whose meaning is not interpreted anywhere in this class; it defaults to 0 when it
         * is never set.
         */
        private int cmntStatus;

        private PraiseBean praise;

        public CareConfigBean getCareConfig() {
            return careConfig;
        }

        public int getCmntCount() {
            return cmntCount;
        }

        /**
         * Returns null when the list was never set; unlike cmntList, no helper here creates it on
         * demand.
         */
        public List<CommentItemBean> getCmntHotList() {
            return cmntHotList;
        }

        /**
         * Returns null when unset; getNewestDiscussList is the accessor that creates the list
         * instead.
         */
        public List<CommentItemBean> getCmntList() {
            return cmntList;
        }


        public int getCmntStatus() {
            return cmntStatus;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public PraiseBean getPraise() {
            return praise;
        }

        public NewsContentActivityAd getShareAd() {
            return shareAd;
        }

        /**
         * Returns null when unset; getCurrentVDiscussCount treats that case as 0.
         */
        public List<CommentItemBean> getVlist() {
            return vlist;
        }

        public void setCareConfig(CareConfigBean careConfig) {
            this.careConfig = careConfig;
        }

        public void setCmntCount(int cmntCount) {
            this.cmntCount = cmntCount;
        }

        public void setCmntHotList(List<CommentItemBean> cmntHotList) {
            this.cmntHotList = cmntHotList;
        }

        /**
         * Replaces the whole list, including any items merged by addNewestItems.
         */
        public void setCmntList(List<CommentItemBean> cmntList) {
            this.cmntList = cmntList;
        }

        public void setCmntStatus(int cmntStatus) {
            this.cmntStatus = cmntStatus;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public void setPraise(PraiseBean praise) {
            this.praise = praise;
        }

        public void setShareAd(NewsContentActivityAd shareAd) {
            this.shareAd = shareAd;
        }

        public void setVlist(List<CommentItemBean> vlist) {
            this.vlist = vlist;
        }

        /**
         * One comment entry. Its replyList holds the same type, so replies can nest to any depth.
         */
        public static class CommentItemBean {

            private String area;
            private String content;
            private String level;
            private String nick;
            private String parent;
            private String jsTime;
            private String userType;
            private String localWbProfileImg;
            private String newsId;
            private String mid;
            private String url;
            private String wbUserId;
            private String wbProfileImg;
            /**
             * time is held as an int, while jsTime is a separate string that is never derived from
             * it here.
             */
            private int time;

            private String wbVerified;
            private String wbDescription;
            private int wbVerifiedType;
            /**
             * Null until it is set or first read through getReplyList.
             */
            private List<CommentItemBean> replyList;
            private String xiaobian;
            /**
             * Kept as a string and exposed as an int by getAgree; there is no int setter.
             */
            private String agree;

            private String title;

            /**
             * Defaults to false and changes only through setHandLike.
             */
            private boolean handLike;

            /**
             * Defaults to 0 and changes only through setCurrentExpandNum.
             */
            private int currentExpandNum;

            /**
             * Creates and stores an empty ArrayList when replyList is null, so callers can add
             * replies without a null check. After setReplyList(null), the next read installs a new
             * empty list.
             */
            public List<CommentItemBean> getReplyList() {
                if (replyList == null) {
                    replyList = new ArrayList<>();
                }
                return replyList;
            }


            /**
             * Parses the stored string on every call and falls back to 0 on a parse failure.
             * Integer.parseInt throws NumberFormatException for null as well as for bad text, so a
             * missing value also gives 0. For example, "25" gives 25, while "2.5k", "" or
             * "3000000000" (beyond the int range) give 0.
             */
            public int getAgree() {
                try {
                    return Integer.parseInt(agree);
                }catch (NumberFormatException e){
                    return 0;
                }
            }

            public String getArea() {
                return area;
            }

            public String getContent() {
                return content;
            }

            public int getCurrentExpandNum() {
                return currentExpandNum;
            }

            public String getJsTime() {
                return jsTime;
            }

            public String getLevel() {
                return level;
            }

            public String getLocalWbProfileImg() {
                return localWbProfileImg;
            }

            public String getMid() {
                return mid;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getNick() {
                return nick;
            }

            public String getParent() {
                return parent;
            }

            public int getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getUserType() {
                return userType;
            }

            public String getWbDescription() {
                return wbDescription;
            }

            public String getWbProfileImg() {
                return wbProfileImg;
            }

            public String getWbUserId() {
                return wbUserId;
            }

            public String getWbVerified() {
                return wbVerified;
            }

            public int getWbVerifiedType() {
                return wbVerifiedType;
            }

            public String getXiaobian() {
                return xiaobian;
            }

            public boolean isHandLike() {
                return handLike;
            }

            /**
             * Stores the raw text without validating it; invalid text is handled only when
             * getAgree parses it.
             */
            public void setAgree(String agree) {
                this.agree = agree;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCurrentExpandNum(int currentExpandNum) {
                this.currentExpandNum = currentExpandNum;
            }

            public void setHandLike(boolean handLike) {
                this.handLike = handLike;
            }

            public void setJsTime(String jsTime) {
                this.jsTime = jsTime;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setLocalWbProfileImg(String localWbProfileImg) {
                this.localWbProfileImg = localWbProfileImg;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            /**
             * Stores the given list as it is; getReplyList will return and mutate this same
             * instance.
             */
            public void setReplyList(List<CommentItemBean> replyList) {
                this.replyList = replyList;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setWbDescription(String wbDescription) {
                this.wbDescription = wbDescription;
            }

            public void setWbProfileImg(String wbProfileImg) {
                this.wbProfileImg = wbProfileImg;
            }

            public void setWbUserId(String wbUserId) {
                this.wbUserId = wbUserId;
            }

            public void setWbVerified(String wbVerified) {
                this.wbVerified = wbVerified;
            }

            public void setWbVerifiedType(int wbVerifiedType) {
                this.wbVerifiedType = wbVerifiedType;
            }

            public void setXiaobian(String xiaobian) {
                this.xiaobian = xiaobian;
            }
        }

        /**
         * Praise data for the article. canPraise is an int flag, num holds the totals and userList
         * holds the per-user entries.
         */
        public static class PraiseBean {

            /**
             * Defaults to 0 when it is missing, and this class does not interpret it.
             */
            private int canPraise;
            private NumBean num;
            private UserListBean userList;

            public int getCanPraise() {
                return canPraise;
            }

            public NumBean getNum() {
                return num;
            }

            public UserListBean getUserList() {
                return userList;
            }

            public void setCanPraise(int canPraise) {
                this.canPraise = canPraise;
            }

            public void setNum(NumBean num) {
                this.num = num;
            }

            public void setUserList(UserListBean userList) {
                this.userList = userList;
            }

            /**
             * Keeps praise and dispraise entries in two lists of distinct classes whose fields are
             * identical, so code handling both must treat them separately. Either list may be
             * null.
             */
            public static class UserListBean {
                private List<PraiseListBean> praiseList;
                private List<DispraiseListBean> dispraiseList;

                public List<DispraiseListBean> getDispraiseList() {
                    return dispraiseList;
                }

                public List<PraiseListBean> getPraiseList() {
                    return praiseList;
                }

                public void setDispraiseList(List<DispraiseListBean> dispraiseList) {
                    this.dispraiseList = dispraiseList;
                }

                public void setPraiseList(List<PraiseListBean> praiseList) {
                    this.praiseList = praiseList;
                }

                /**
                 * One user's entry in the praise list. ctime is kept as a string and is not
                 * parsed.
                 */
                public static class PraiseListBean {

                    private String uid;
                    private String attitude;
                    private String userName;
                    private String ctime;
                    private boolean verified;

                    public String getAttitude() {
                        return attitude;
                    }

                    public String getCtime() {
                        return ctime;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public boolean isVerified() {
                        return verified;
                    }

                    public void setAttitude(String attitude) {
                        this.attitude = attitude;
                    }

                    public void setCtime(String ctime) {
                        this.ctime = ctime;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public void setVerified(boolean verified) {
                        this.verified = verified;
                    }
                }

                /**
                 * Mirrors PraiseListBean field for field, but as a separate type, so the two
                 * cannot be placed in the same typed list.
                 */
                public static class DispraiseListBean {

                    private String uid;
                    private String attitude;
                    private String userName;
                    private String ctime;
                    private boolean verified;

                    public String getAttitude() {
                        return attitude;
                    }

                    public String getCtime() {
                        return ctime;
                    }

                    public String getUid() {
                        return uid;
                    }

                    public String getUserName() {
                        return userName;
                    }

                    public boolean isVerified() {
                        return verified;
                    }

                    public void setAttitude(String attitude) {
                        this.attitude = attitude;
                    }

                    public void setCtime(String ctime) {
                        this.ctime = ctime;
                    }

                    public void setUid(String uid) {
                        this.uid = uid;
                    }

                    public void setUserName(String userName) {
                        this.userName = userName;
                    }

                    public void setVerified(boolean verified) {
                        this.verified = verified;
                    }
                }
            }

            public static class NumBean {
                /**
                 * praise : 2653
                 * dispraise : 313
                 */

                private int praise;
                /**
                 * Holds a plain int total with no tie to the size of dispraiseList.
                 */
                private int dispraise;

                public int getDispraise() {
                    return dispraise;
                }

                public int getPraise() {
                    return praise;
                }

                public void setDispraise(int dispraise) {
                    this.dispraise = dispraise;
                }

                /**
                 * No check is made that this total matches the size of praiseList.
                 */
                public void setPraise(int praise) {
                    this.praise = praise;
                }
            }
        }


        /**
         * Settings used for the care display. Numeric flags such as isShow and steep stay at 0
         * when missing, and none of these values is interpreted here.
         */
        public static class CareConfigBean {

            private int isShow;
            private int count;
            private String showStyle;
            private String showIcon;
            private String showStyleNight;
            /**
             * An int held with no derivation or range check.
             */
            private int steep;
            private String showText;
            /**
             * Lowercase newsid is a separate field from CommentItemBean.newsId, and nothing keeps
             * them in step.
             */
            private String newsid;
            private String luckyUrl;

            /**
             * Null unless set; it uses the same bean type as DataBean.shareAd.
             */
            private NewsContentActivityAd careAd;

            public NewsContentActivityAd getCareAd() {
                return careAd;
            }

            public int getCount() {
                return count;
            }

            public int getIsShow() {
                return isShow;
            }

            public String getLuckyUrl() {
                return luckyUrl;
            }

            public String getNewsid() {
                return newsid;
            }

            public String getShowIcon() {
                return showIcon;
            }

            public String getShowStyle() {
                return showStyle;
            }

            public String getShowStyleNight() {
                return showStyleNight;
            }

            public String getShowText() {
                return showText;
            }

            public int getSteep() {
                return steep;
            }

            public void setCareAd(NewsContentActivityAd careAd) {
                this.careAd = careAd;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setLuckyUrl(String luckyUrl) {
                this.luckyUrl = luckyUrl;
            }

            public void setNewsid(String newsid) {
                this.newsid = newsid;
            }

            public void setShowIcon(String showIcon) {
                this.showIcon = showIcon;
            }

            public void setShowStyle(String showStyle) {
                this.showStyle = showStyle;
            }

            public void setShowStyleNight(String showStyleNight) {
                this.showStyleNight = showStyleNight;
            }

            public void setShowText(String showText) {
                this.showText = showText;
            }

            public void setSteep(int steep) {
                this.steep = steep;
            }
        }
    }

    /**
     * NewsContentActivityAd 判断是否含有活动及活动内容
     */
    public static class NewsContentActivityAd {

        /**
         * Describes one activity. The lucky* fields cover the entry itself and the luckyPop*
         * fields cover a pop-up with its own share title, link, picture and short text. Day and
         * night background icons are held separately for both parts.
         */
        private String luckyID;
        private String luckyIdUrl;
        private String luckyText;
        private String luckyIconUrl;
        private String luckyDayBackIconUrl;
        private String luckyNightBackIconUrl;
        /**
         * The only numeric field here; it defaults to 0 when it is never set.
         */
        private int luckyType;
        private String luckyPopText;
        private String luckyPopIconUrl;
        private String luckyPopDayBackIconUrl;
        private String luckyPopNightBackIconUrl;
        private String luckyPopShareTitle;
        private String luckyPopShareLink;
        private String luckyPopSharePic;
        private String luckyPopShareShortText;
        /**
         * An explicit no-argument constructor that leaves every field null or 0.
         */
        public NewsContentActivityAd() {
        }

        public void setLuckyDayBackIconUrl(String luckyDayBackIconUrl) {
            this.luckyDayBackIconUrl = luckyDayBackIconUrl;
        }

        public String getLuckyDayBackIconUrl() {
            return luckyDayBackIconUrl;
        }

        public void setLuckyID(String luckyID) {
            this.luckyID = luckyID;
        }

        public String getLuckyID() {
            return luckyID;
        }

        public void setLuckyIconUrl(String luckyIconUrl) {
            this.luckyIconUrl = luckyIconUrl;
        }

        public String getLuckyIconUrl() {
            return luckyIconUrl;
        }

        public void setLuckyIdUrl(String luckyIdUrl) {
            this.luckyIdUrl = luckyIdUrl;
        }

        public String getLuckyIdUrl() {
            return luckyIdUrl;
        }

        public void setLuckyNightBackIconUrl(String luckyNightBackIconUrl) {
            this.luckyNightBackIconUrl = luckyNightBackIconUrl;
        }

        public String getLuckyNightBackIconUrl() {
            return luckyNightBackIconUrl;
        }

        public void setLuckyText(String luckyText) {
            this.luckyText = luckyText;
        }

        public String getLuckyText() {
            return luckyText;
        }

        public void setLuckyType(int luckyType) {
            this.luckyType = luckyType;
        }

        public int getLuckyType() {
            return luckyType;
        }


        public void setLuckyPopDayBackIconUrl(String luckyPopDayBackIconUrl) {
            this.luckyPopDayBackIconUrl = luckyPopDayBackIconUrl;
        }

        public String getLuckyPopDayBackIconUrl() {
            return luckyPopDayBackIconUrl;
        }

        public void setLuckyPopIconUrl(String luckyPopIconUrl) {
            this.luckyPopIconUrl = luckyPopIconUrl;
        }

        public String getLuckyPopIconUrl() {
            return luckyPopIconUrl;
        }

        public void setLuckyPopNightBackIconUrl(String luckyPopNightBackIconUrl) {
            this.luckyPopNightBackIconUrl = luckyPopNightBackIconUrl;
        }

        public String getLuckyPopNightBackIconUrl() {
            return luckyPopNightBackIconUrl;
        }

        /**
         * Stores the pop-up text alongside the pop-up icons, independently of luckyText.
         */
        public void setLuckyPopText(String luckyPopText) {
            this.luckyPopText = luckyPopText;
        }

        public String getLuckyPopText() {
            return luckyPopText;
        }

        public void setLuckyPopShareLink(String luckyPopShareLink) {
        }

        public String getLuckyPopShareLink() {
            return luckyPopShareLink;
        }

        /**
         * Each share field is stored independently, so a pop-up may have a title without a picture
         * or short text.
         */
        public void setLuckyPopShareTitle(String luckyPopShareTitle) {
            this.luckyPopShareTitle = luckyPopShareTitle;
        }

        public String getLuckyPopShareTitle() {
            return luckyPopShareTitle;
        }

        public void setLuckyPopSharePic(String luckyPopSharePic) {
            this.luckyPopSharePic = luckyPopSharePic;
        }

        public String getLuckyPopSharePic() {
            return luckyPopSharePic;
        }

        /**
         * Like the other share fields, it is held as a plain string without any length check.
         */
        public void setLuckyPopShareShortText(String luckyPopShareShortText) {
            this.luckyPopShareShortText = luckyPopShareShortText;
        }

        public String getLuckyPopShareShortText() {
            return luckyPopShareShortText;
        }

    }
}
