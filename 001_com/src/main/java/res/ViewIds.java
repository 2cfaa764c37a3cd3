package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ViewIds {
    public static final int back_button = R.id.back_button;
    public static final int back_fake = R.id.back_fake;
    public static final int checkbox_personalise = R.id.checkbox_personalise;
    public static final int content_empty_view = R.id.content_empty_view;
    public static final int default_loading = R.id.default_loading;
    public static final int default_reloading = R.id.default_reloading;
    public static final int iv_icon = R.id.iv_icon;
    public static final int news_feed_layout = R.id.news_feed_layout;
    public static final int news_recycle_view = R.id.news_recycle_view;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_weibo_footer = R.id.tv_weibo_footer;
}
