/*
 * Base bean holding a news id, made protected so subclasses such as NewsItemBean can use it
 * directly.
 */
package com.pelvotor.lib.base.base.bean;

/**
 * 作用：新闻的卡片曝光的Bean的基类
 */
public class ExposureBean implements BaseHDBean{

    protected String newsId;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
