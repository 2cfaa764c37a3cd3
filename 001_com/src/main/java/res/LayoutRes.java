package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutRes {
    public static final int activity_news_article_landscape = R.layout.activity_news_article_landscape;
    public static final int activity_news_article_portrait = R.layout.activity_news_article_portrait;
    public static final int activity_news_pic_content = R.layout.activity_news_pic_content;
}
