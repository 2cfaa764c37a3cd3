/*
 * Models a nested payload: ContentBottomAds wraps an AdsData, which wraps one AdsContent.
 * AdsContent holds strings for titles, intro, links, pictures, source, category and newsId, two
 * string lists, int pos, pubDate and type, and two picture flags. The two list getters never
 * return null. Every other getter returns the stored value as is, so a missing string reads as
 * null, a missing number as 0 and a missing flag as false.
 */
package com.sina.news.article.bean;

import java.util.ArrayList;
import java.util.List;

public class ContentBottomAds extends BaseBean {

    /**
     * May be null when the payload has no data; getData does not create one.
     */
    private AdsData data;

    public AdsData getData() {
        return data;
    }

    public void setData(AdsData data) {
        this.data = data;
    }

    public static class AdsData {

        private AdsContent ads;

        public AdsContent getAds() {
            return ads;
        }

        public void setAds(AdsContent ads) {
            this.ads = ads;
        }
    }

    public static class AdsContent {
        private String category;
        private String intro;
        private String kpic;
        private String ktitle;
        private String link;
        private String longTitle;
        private List<String> monitor;
        private String newsId;
        private String pic;
        private int pos;
        private int pubDate;
        private List<String> pv;
        private String source;
        private int type;
        /**
         * The flag fields keep the is prefix; their getters are isTextPic and isPic, and
         * setTextPic writes isTextPic.
         */
        private boolean isTextPic;
        private boolean isPic;

        public String getCategory() {
            return category;
        }

        public String getIntro() {
            return intro;
        }

        public String getKpic() {
            return kpic;
        }

        public String getKtitle() {
            return ktitle;
        }

        public String getLink() {
            return link;
        }

        public String getLongTitle() {
            return longTitle;
        }

        public List<String> getMonitor() {
            // A null list is replaced by an empty ArrayList and stored, so callers can loop
            // without a null check, and anything they add stays on this object.
            if (this.monitor == null) {
                this.monitor = new ArrayList<>(0);
            }
            return this.monitor;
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

        public List<String> getPv() {
            // Same lazy default as getMonitor: a null pv list becomes a stored empty list.
            if (this.pv == null) {
                this.pv = new ArrayList<>(0);
            }
            return this.pv;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public boolean isPic() {
            return this.isPic;
        }

        public boolean isTextPic() {
            return this.isTextPic;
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

        public void setKtitle(String ktitle) {
            this.ktitle = ktitle;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongTitle(String longTitle) {
            this.longTitle = longTitle;
        }

        public void setMonitor(List<String> monitor) {
            this.monitor = monitor;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        /**
         * setPic is overloaded: a String argument sets pic, while the boolean overload below sets
         * isPic. Java picks the overload by argument type, so setPic(true) and setPic("x") change
         * different fields.
         */
        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPic(boolean isPic) {
            this.isPic = isPic;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setPubDate(int pubDate) {
            this.pubDate = pubDate;
        }

        public void setPv(List<String> pv) {
            this.pv = pv;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTextPic(boolean textPic) {
            isTextPic = textPic;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
