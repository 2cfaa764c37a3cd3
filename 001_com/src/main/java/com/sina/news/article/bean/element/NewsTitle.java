package com.sina.news.article.bean.element;

/**
 * Data of the "title" element: title, long title, source, formatted date; swh 1 shows the long
 * title.
 */
public class NewsTitle {

    private String title;
    private String longTitle;
    private String source;
    private String date;
    private int swh;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public void setLongTitle(String longTitle) {
        this.longTitle = longTitle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSwh() {
        return swh;
    }

    public void setSwh(int swh) {
        this.swh = swh;
    }
}
