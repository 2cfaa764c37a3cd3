package com.sina.news.article.bean.jsprotocol;

import java.util.List;

/**
 * What the article page renders: its elements in order, each a NewsElement {type, data} or a
 * module bean; sent to the page as [JSON_DATA].
 */
public class NewsContentElement {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
