package app.resources6;

import com.sina.news.pad.R;

public final class LayoutIds {
    public static final int vw_dialog_privacy = R.layout.vw_dialog_privacy;
    public static final int layout_pic_feed = R.layout.layout_pic_feed;
    public static final int activity_debug = R.layout.activity_debug;
    public static final int activity_home = R.layout.activity_home;
    public static final int activity_home_v2 = R.layout.activity_home_v2;
    public static final int activity_home_v3 = R.layout.activity_home_v3;
    public static final int activity_privacy = R.layout.activity_privacy;
    public static final int fragment_about = R.layout.fragment_about;
    public static final int fragment_channel = R.layout.fragment_channel;
    public static final int fragment_home_content = R.layout.fragment_home_content;
    public static final int layout_dialog_update = R.layout.layout_dialog_update;
    public static final int vw_channel_navigation_horizontal = R.layout.vw_channel_navigation_horizontal;
    public static final int vw_channel_navigation_item = R.layout.vw_channel_navigation_item;
    public static final int vw_channel_navigation_vertical = R.layout.vw_channel_navigation_vertical;
    public static final int vw_custom_h5_edit_dialog = R.layout.vw_custom_h5_edit_dialog;
    public static final int vw_item_about = R.layout.vw_item_about;
    public static final int vw_item_about_privacy_web = R.layout.vw_item_about_privacy_web;
    public static final int item_mine_item = R.layout.item_mine_item;
    public static final int item_mine_user = R.layout.item_mine_user;
}
