/*
 * Holds one typed piece of article content: a type string, an arbitrary data object and an
 * optional title, each of which can be replaced after construction.
 */
package com.sina.news.article.bean.element;

/**
 * 新闻元素
 */
public class NewsElement {

    private Object data;
    private String title;//可以为空
    private String type;

    public NewsElement(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Delegates to the two-argument constructor so type and data are set the same way, then adds
     * the title.
     */
    public NewsElement(String type, Object data, String title) {
        this(type, data);
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
