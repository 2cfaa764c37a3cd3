/*
 * Mutable data holder for one feed response. The top level keeps status, resTime and a DataBean,
 * and DataBean carries feed items as NewsItemBean, a focus list, an ad block and values such as
 * feedLastIndex and lastTimestamp. No method validates or derives anything: each getter returns
 * the stored field and each setter replaces it, so unset objects and lists read as null and unset
 * numbers as 0. The nested types form a tree that is read top down, starting from getData.
 */
package com.pelvotor.module.feed.bean;

import com.pelvotor.lib.base.base.bean.BaseHDBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;

import java.util.List;

public class ApiFeedListBean implements BaseHDBean {

    /**
     * Stays null until setData is called, so callers check hasData before reading nested values.
     */
    private DataBean data;
    /**
     * Held as a long, while DataBean.lastTimestamp is a String, so the two are not directly
     * comparable without conversion.
     */
    private long resTime;
    /**
     * Defaults to 0 when never set, and no code here checks it.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public long getResTime() {
        return resTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Checks only the data reference; a non-null DataBean can still hold null or empty feed and
     * focus lists.
     */
    public boolean hasData() {
        return data != null;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be built and filled without an ApiFeedListBean instance.
     */
    public static class DataBean {

        /**
         * Null unless set; AdBean has its own list of FeedBean, separate from the feed list below.
         */
        private AdBean ad;
        private String downText;
        private String feedDownType;
        /**
         * Plain int defaulting to 0, so an unset value cannot be told apart from an explicit 0.
         */
        private int feedLastIndex;
        /**
         * Stored as an int, not a boolean, and any value passes through unchanged.
         */
        private int isIntro;
        private String lastTimestamp;
        /**
         * Items use NewsItemBean from the base library, while ad items use FeedBean; the setter
         * stores the given list reference as it is.
         */
        private List<NewsItemBean> feed;
        /**
         * A separate list of FocusBean, kept alongside the feed list and not merged with it.
         */
        private List<FocusBean> focus;

        public AdBean getAd() {
            return ad;
        }

        public String getDownText() {
            return downText;
        }

        public String getFeedDownType() {
            return feedDownType;
        }

        public int getFeedLastIndex() {
            return feedLastIndex;
        }

        public int getIsIntro() {
            return isIntro;
        }

        public String getLastTimestamp() {
            return lastTimestamp;
        }

        public List<NewsItemBean> getFeed() {
            return feed;
        }

        public List<FocusBean> getFocus() {
            return focus;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setDownText(String downText) {
            this.downText = downText;
        }

        public void setFeedDownType(String feedDownType) {
            this.feedDownType = feedDownType;
        }

        public void setFeedLastIndex(int feedLastIndex) {
            this.feedLastIndex = feedLastIndex;
        }

        public void setIsIntro(int isIntro) {
            this.isIntro = isIntro;
        }

        public void setLastTimestamp(String lastTimestamp) {
            this.lastTimestamp = lastTimestamp;
        }

        public void setFeed(List<NewsItemBean> feed) {
            this.feed = feed;
        }

        public void setFocus(List<FocusBean> focus) {
            this.focus = focus;
        }


        /**
         * Wraps only a list of FeedBean, so a null ad and an ad with a null list both yield no
         * items.
         */
        public static class AdBean {
            private List<FeedBean> feed;

            public List<FeedBean> getFeed() {
                return feed;
            }

            public void setFeed(List<FeedBean> feed) {
                this.feed = feed;
            }

            /**
             * Each ad item carries its own newsId, link and title as Strings, and pos, pubDate and
             * type as ints.
             */
            public static class FeedBean {

                private String category;
                private String intro;
                private String kpic;
                private String link;
                /**
                 * longTitle and title are separate fields, and neither falls back to the other
                 * when empty.
                 */
                private String longTitle;
                private String newsId;
                private String pic;
                /**
                 * Stored as given, with no range check against the size of any feed list.
                 */
                private int pos;
                /**
                 * An int like FocusBean.pubDate; no conversion is applied on get or set.
                 */
                private int pubDate;
                private String recommendInfo;
                private String source;
                private String title;
                private int type;

                public String getCategory() {
                    return category;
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

                public String getNewsId() {
                    return newsId;
                }

                public String getPic() {
                    return pic;
                }

                public int getPos() {
                    return pos;
                }

                public int getPubDate() {
                    return pubDate;
                }

                public String getRecommendInfo() {
                    return recommendInfo;
                }

                public String getSource() {
                    return source;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public void setCategory(String category) {
                    this.category = category;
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

                public void setNewsId(String newsId) {
                    this.newsId = newsId;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setPos(int pos) {
                    this.pos = pos;
                }

                public void setPubDate(int pubDate) {
                    this.pubDate = pubDate;
                }

                public void setRecommendInfo(String recommendInfo) {
                    this.recommendInfo = recommendInfo;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }


        /**
         * Holds more fields than FeedBean, including nested PicsBean and CommentCountInfoBean
         * objects that stay null until set.
         */
        public static class FocusBean {

            private String commentId;
            private int interestSwitch;
            private String newsId;
            private String category;
            private String feedShowStyle;
            private String kpic;
            private String title;
            private String source;
            /**
             * Kept beside pubDate as a separate int, and the two are independent values.
             */
            private int articlePubDate;
            private String link;
            private PicsBean pics;
            private String longTitle;
            private String intro;
            private String recommendInfo;
            private int pubDate;
            /**
             * A single int count stored independently of commentCountInfo, which holds its own set
             * of counters.
             */
            private int comment;
            private CommentCountInfoBean commentCountInfo;
            /**
             * Declared last among the fields, with its getter and setter placed after the nested
             * classes.
             */
            private String pic;

            public String getCommentId() {
                return commentId;
            }

            public int getInterestSwitch() {
                return interestSwitch;
            }

            public String getNewsId() {
                return newsId;
            }

            public String getCategory() {
                return category;
            }

            public String getFeedShowStyle() {
                return feedShowStyle;
            }

            public String getKpic() {
                return kpic;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public int getArticlePubDate() {
                return articlePubDate;
            }

            public String getLink() {
                return link;
            }

            public PicsBean getPics() {
                return pics;
            }

            public String getLongTitle() {
                return longTitle;
            }

            public String getIntro() {
                return intro;
            }

            public String getRecommendInfo() {
                return recommendInfo;
            }

            public int getPubDate() {
                return pubDate;
            }

            public int getComment() {
                return comment;
            }

            public CommentCountInfoBean getCommentCountInfo() {
                return commentCountInfo;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setInterestSwitch(int interestSwitch) {
                this.interestSwitch = interestSwitch;
            }

            public void setNewsId(String newsId) {
                this.newsId = newsId;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setFeedShowStyle(String feedShowStyle) {
                this.feedShowStyle = feedShowStyle;
            }

            public void setKpic(String kpic) {
                this.kpic = kpic;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setArticlePubDate(int articlePubDate) {
                this.articlePubDate = articlePubDate;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPics(PicsBean pics) {
                this.pics = pics;
            }

            public void setLongTitle(String longTitle) {
                this.longTitle = longTitle;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setRecommendInfo(String recommendInfo) {
                this.recommendInfo = recommendInfo;
            }

            public void setPubDate(int pubDate) {
                this.pubDate = pubDate;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public void setCommentCountInfo(CommentCountInfoBean commentCountInfo) {
                this.commentCountInfo = commentCountInfo;
            }

            /**
             * total is stored separately from list, so getTotal need not equal the size of
             * getList.
             */
            public static class PicsBean {

                private int total;
                /**
                 * Wildcard type: setList accepts any List, and elements read through getList are
                 * typed only as Object.
                 */
                private List<?> list;

                public int getTotal() {
                    return total;
                }

                public List<?> getList() {
                    return list;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setList(List<?> list) {
                    this.list = list;
                }
            }

            /**
             * Six int counters with no relation enforced between them; all is not computed from
             * the others.
             */
            public static class CommentCountInfoBean {

                private int commentStatus;
                private int all;
                private int qreply;
                private int show;
                private int praise;
                private int dispraise;

                public int getCommentStatus() {
                    return commentStatus;
                }

                public int getAll() {
                    return all;
                }

                public int getQreply() {
                    return qreply;
                }

                public int getShow() {
                    return show;
                }

                public int getPraise() {
                    return praise;
                }

                public int getDispraise() {
                    return dispraise;
                }

                public void setCommentStatus(int commentStatus) {
                    this.commentStatus = commentStatus;
                }

                public void setAll(int all) {
                    this.all = all;
                }

                public void setQreply(int qreply) {
                    this.qreply = qreply;
                }

                public void setShow(int show) {
                    this.show = show;
                }

                public void setPraise(int praise) {
                    this.praise = praise;
                }

                public void setDispraise(int dispraise) {
                    this.dispraise = dispraise;
                }
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }
}
