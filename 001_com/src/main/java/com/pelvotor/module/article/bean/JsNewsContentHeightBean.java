/*
 * Holds a method name and a ScreenInfoBean with size and fold details. getScreenInfo creates an
 * empty ScreenInfoBean on first call when none is set, so it never returns null. The nested bean
 * is a plain mutable holder with no checks.
 */
package com.pelvotor.module.article.bean;

/**
 * @desc 网页折叠状态等信息
 */
public class JsNewsContentHeightBean {

    private String method;
    private ScreenInfoBean screenInfo;

    public ScreenInfoBean getScreenInfo() {
        // Because of this lazy creation, setScreenInfo(null) followed by getScreenInfo yields a
        // fresh bean with zero sizes and null strings. That bean is then kept for later calls.
        if (screenInfo == null) {
            screenInfo = new ScreenInfoBean();
        }
        return screenInfo;
    }


    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setScreenInfo(ScreenInfoBean screenInfo) {
        this.screenInfo = screenInfo;
    }

    /**
     * Width and height are ints and the fold distance and content height are floats. isFold and
     * withAnchor are Strings rather than booleans.
     */
    public static class ScreenInfoBean {

        private int height;

        private int width;

        /**
         * 是否折叠
         */
        private String isFold;

        /**
         * 折叠高度
         */
        private float foldDistance;

        /**
         * 折叠后内容高度
         */
        private float realContentHeight;

        /**
         * 是否锚点收起
         */
        private String withAnchor;

        public float getFoldDistance() {
            return foldDistance;
        }

        public int getHeight() {
            return height;
        }

        public String getIsFold() {
            return isFold;
        }

        public float getRealContentHeight() {
            return realContentHeight;
        }

        public int getWidth() {
            return width;
        }

        public String getWithAnchor() {
            return withAnchor;
        }

        public void setFoldDistance(float foldDistance) {
            this.foldDistance = foldDistance;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIsFold(String isFold) {
            this.isFold = isFold;
        }

        public void setRealContentHeight(float realContentHeight) {
            this.realContentHeight = realContentHeight;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setWithAnchor(String withAnchor) {
            this.withAnchor = withAnchor;
        }
    }
}
