/*
 * Holds a callback request: a callback name plus a RequestData with action, extra, type, target, a
 * share flag, shareType and a RequestCallData of mid and a box position. The public constants hold
 * the action strings written beside them. getData and getParams create and store empty objects on
 * the first read of null, but getPos does not. So getData().getParams().getMid() is null-safe,
 * while getData().getParams().getPos() can return null and must be checked before its coordinates
 * are read.
 */
package com.sina.news.article.bean;

public class JsRequestCallBack extends JsBase {

    public static String ATTITUDE_PRAISE = "do_attitude_praise";
    public static String ATTITUDE_DISPRAISE = "do_attitude_dispraise";
    public static String COMMENT_LIKE = "do_comment_like";
    public static String SUBSCRIBED = "do_rss";
    public static String Support = "do_isupport";
    public static String DO_SHARE = "do_share";

    private String callback;
    private RequestData data;

    public RequestData getData() {
        if (data == null) {
            data = new RequestData();
        }
        return data;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setData(RequestData data) {
        this.data = data;
    }

    /**
     * Six floats describing a box. Nothing ties width to right minus left or height to bottom
     * minus top, so each value is taken as sent, and a missing one reads 0.
     */
    public static class JsCommentAgreePosData {
        private float bottom;
        private float height;
        private float left;
        private float right;
        private float top;
        private float width;

        public float getBottom() {
            return bottom;
        }


        public float getHeight() {
            return height;
        }

        public float getLeft() {
            return left;
        }

        public float getRight() {
            return right;
        }

        public float getTop() {
            return top;
        }

        public float getWidth() {
            return width;
        }

        public void setBottom(float bottom) {
            this.bottom = bottom;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setLeft(float left) {
            this.left = left;
        }

        public void setRight(float right) {
            this.right = right;
        }

        public void setTop(float top) {
            this.top = top;
        }

        public void setWidth(float width) {
            this.width = width;
        }
    }

    public static class RequestCallData {

        /**
         * No lazy default: stays null unless the payload or setPos supplies it.
         */
        private JsCommentAgreePosData pos;
        private String mid;

        public String getMid() {
            return mid;
        }

        public JsCommentAgreePosData getPos() {
            return pos;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPos(JsCommentAgreePosData pos) {
            this.pos = pos;
        }
    }

    public static class RequestData {

        private String action;
        private String extra;
        /**
         * A missing key reads 0, which cannot be told apart from an explicit 0.
         */
        private int type;
        private String target;
        /**
         * share defaults to false; shareType does not depend on it and may be set or null either
         * way.
         */
        private boolean share;
        private String shareType;
        private RequestCallData params;

        public RequestCallData getParams() {
            // Creates and stores an empty RequestCallData, so params read once and updated later
            // stay attached to this RequestData.
            if (this.params == null) {
                this.params = new RequestCallData();
            }
            return params;
        }

        public String getAction() {
            return action;
        }

        public String getExtra() {
            return extra;
        }

        public String getShareType() {
            return this.shareType;
        }

        public String getTarget() {
            return target;
        }

        public int getType() {
            return type;
        }

        public boolean isShare() {
            return this.share;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setParams(RequestCallData params) {
            this.params = params;
        }

        public void setShare(boolean share) {
            this.share = share;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
