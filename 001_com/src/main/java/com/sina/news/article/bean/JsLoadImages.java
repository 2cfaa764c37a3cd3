package com.sina.news.article.bean;

import java.util.ArrayList;

/**
 * The page asks for several images at once: target holds their URLs.
 */
public class JsLoadImages extends JsBase {

    private LoadImagesData data;

    public LoadImagesData getData() {
        if (data == null) {
            data = new LoadImagesData();
        }
        return data;
    }

    public static class LoadImagesData {
        private ArrayList<String> target;

        public ArrayList<String> getTarget() {
            return target;
        }
    }
}
