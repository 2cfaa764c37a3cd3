package com.sina.news.article.bean;

/**
 * Common part of the commands the article page sends through window.jsBridge.process:
 * {method, callback, event, data}; the subclasses add their own data.
 */
public class JsBase {

    private String method;
    private String callback;
    private String event;

    public String getMethod() {
        return method;
    }

    public String getCallback() {
        return callback;
    }

    public String getEvent() {
        return event;
    }
}
