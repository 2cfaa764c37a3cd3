package app.res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int container = R.id.container;
    public static final int container1 = R.id.container1;
    public static final int container2 = R.id.container2;
    public static final int dl_home = R.id.dl_home;
    public static final int feed_item_container = R.id.feed_item_container;
    public static final int fl_drawer_left = R.id.fl_drawer_left;
    public static final int fl_home_audio_list_left = R.id.fl_home_audio_list_left;
    public static final int fl_home_content = R.id.fl_home_content;
    public static final int fl_player_panel = R.id.fl_player_panel;
    public static final int fl_player_panel_bottom = R.id.fl_player_panel_bottom;
    public static final int indicator = R.id.indicator;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_channel = R.id.iv_channel;
    public static final int iv_cover = R.id.iv_cover;
    public static final int ll_base_tab_items = R.id.ll_base_tab_items;
    public static final int ll_tab_items = R.id.ll_tab_items;
    public static final int tv_channel = R.id.tv_channel;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
}
