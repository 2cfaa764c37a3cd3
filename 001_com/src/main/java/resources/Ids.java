package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Ids {
    public static final int default_loading = R.id.default_loading;
    public static final int default_reloading = R.id.default_reloading;
    public static final int fl_fragment_container = R.id.fl_fragment_container;
    public static final int news_browser_container = R.id.news_browser_container;
    public static final int news_content_gif = R.id.news_content_gif;
    public static final int news_content_pic = R.id.news_content_pic;
    public static final int vp_tab_content = R.id.vp_tab_content;
    public static final int vw_top_tab_article = R.id.vw_top_tab_article;
    public static final int web_progress = R.id.web_progress;
}
