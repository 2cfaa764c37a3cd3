package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int browser_container = R.id.browser_container;
    public static final int default_loading = R.id.default_loading;
    public static final int default_no_content = R.id.default_no_content;
    public static final int default_reloading = R.id.default_reloading;
    public static final int fl_back = R.id.fl_back;
    public static final int fl_back_button = R.id.fl_back_button;
    public static final int fl_pic_container = R.id.fl_pic_container;
    public static final int layout_base = R.id.layout_base;
    public static final int ll_article_header = R.id.ll_article_header;
    public static final int ll_new_pic_content = R.id.ll_new_pic_content;
    public static final int tv_new_pic_topic = R.id.tv_new_pic_topic;
    public static final int tv_news_pic_intro = R.id.tv_news_pic_intro;
    public static final int tv_pager_position = R.id.tv_pager_position;
    public static final int tv_top_user_name = R.id.tv_top_user_name;
    public static final int vp_news_pic = R.id.vp_news_pic;
}
