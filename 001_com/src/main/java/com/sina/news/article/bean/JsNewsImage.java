package com.sina.news.article.bean;

/**
 * Data of the "img-load" event sent to the page: the image it asked for (target), and the
 * local file URL to show (url; empty when the image could not be had).
 */
public class JsNewsImage {

    private String target;
    private String url;
    private String local;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
