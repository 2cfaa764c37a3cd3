package com.sina.news.article.bean;

/**
 * The page asks to play a video: the video module (groupIndex) and the video in it (index).
 */
public class JsPlayVideo extends JsBase {

    private PlayVideoData data;

    public PlayVideoData getData() {
        if (data == null) {
            data = new PlayVideoData();
        }
        return data;
    }

    public static class PlayVideoData {
        private int groupIndex;
        private int index;

        public int getGroupIndex() {
            return groupIndex;
        }

        public int getIndex() {
            return index;
        }
    }
}
