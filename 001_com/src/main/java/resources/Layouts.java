package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Layouts {
    public static final int fragment_article_tab = R.layout.fragment_article_tab;
    public static final int activity_common = R.layout.activity_common;
    public static final int activity_news_brower = R.layout.activity_news_brower;
    public static final int activity_news_single_pic = R.layout.activity_news_single_pic;
}
