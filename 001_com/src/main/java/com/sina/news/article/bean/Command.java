/*
 * Holds a command with a callback name, event, method and an optional data block carrying a
 * newsId. getCallback, getEvent and getNewsId return an empty string instead of null, and
 * getNewsId covers both a missing data block and a missing newsId. getMethod may return null.
 */
package com.sina.news.article.bean;

public class Command {

    private String callback;
    private String event;
    private String method;

    private Data data;

    public String getCallback() {
        return callback == null ? "" : callback;
    }

    public String getEvent() {
        return event == null ? "" : event;
    }

    public String getMethod() {
        return method;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getNewsId(){
        return data == null?"":data.getNewsId();
    }

    class Data {
        String newsId;

        public String getNewsId() {
            return newsId == null ? "" : newsId;
        }
    }

}
