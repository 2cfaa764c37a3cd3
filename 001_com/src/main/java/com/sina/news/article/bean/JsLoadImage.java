package com.sina.news.article.bean;

/**
 * The page asks for one image: target is the image URL, gif the animated form, local the
 * local path the page already has.
 */
public class JsLoadImage extends JsBase {

    private LoadImageData data;

    public LoadImageData getData() {
        if (data == null) {
            data = new LoadImageData();
        }
        return data;
    }

    public static class LoadImageData {
        private String target;
        private String gif;
        private String local;

        public String getTarget() {
            return target;
        }

        public String getGif() {
            return gif;
        }

        public String getLocal() {
            return local;
        }
    }
}
