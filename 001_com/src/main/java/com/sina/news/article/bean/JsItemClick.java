/*
 * Holds a click description made of a type string and a JsClickData of location, index, links, ids
 * and other values, all kept as strings. getData and three JsClickData getters write a default
 * into the field the first time they see null, so reading can change the object.
 */
package com.sina.news.article.bean;

public class JsItemClick extends JsBase {

    private JsClickData data;
    private String type;

    public JsClickData getData() {
        // Creates and stores an empty JsClickData on first read, so getData().getX() never fails
        // on a missing data block, though each field inside may still be null.
        if (this.data == null) {
            this.data = new JsClickData();
        }
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(JsClickData data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class JsClickData {

        private String location;
        private String index;
        private String groupIndex;
        private String h5Url;
        private String extra;
        private String wapUrl;
        private String from;
        private String pic;
        private String intro;
        private String match_id;
        private String link;
        private String id;
        private String poster;
        private String type;
        private String keyword;

        public String getExtra() {
            // Stores the empty string on the first read of a null extra, so later reads and the
            // field agree.
            if(this.extra == null){
                this.extra = "";
            }
            return extra;
        }

        public String getIndex() {
            // A null index is stored and returned as the string 0. Index stays a string, so any
            // numeric use must parse it.
            if(this.index == null){
                this.index = "0";
            }
            return index;
        }

        /**
         * getMatchId stores and returns 0 for a null match_id, whereas getMatch_id returns the raw
         * field. For example, with match_id null, getMatch_id() gives null and getMatchId() gives
         * 0; after that, getMatch_id() also gives 0.
         */
        public String getMatchId() {
            if(this.match_id == null){
                this.match_id = "0";
            }
            return match_id;
        }

        public String getFrom() {
            return from;
        }

        public String getGroupIndex() {
            return groupIndex;
        }

        public String getH5Url() {
            return h5Url;
        }

        public String getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getLink() {
            return link;
        }

        public String getLocation() {
            return location;
        }

        public String getMatch_id() {
            return match_id;
        }

        public String getPic() {
            return pic;
        }

        public String getPoster() {
            return poster;
        }

        public String getType() {
            return type;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setGroupIndex(String groupIndex) {
            this.groupIndex = groupIndex;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * setMatch_id and setMatchId both write match_id, so either name can be used.
         */
        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public void setMatchId(String match_id) {
            this.match_id = match_id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

    }
}
