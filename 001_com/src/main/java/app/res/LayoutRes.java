package app.res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutRes {
    public static final int dialog_common_alert = R.layout.dialog_common_alert;
    public static final int fragment_column_container = R.layout.fragment_column_container;
    public static final int fragment_double = R.layout.fragment_double;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int layout_back = R.layout.layout_back;
    public static final int layout_back_landscape = R.layout.layout_back_landscape;
    public static final int layout_back_portrait = R.layout.layout_back_portrait;
    public static final int layout_back_v2 = R.layout.layout_back_v2;
    public static final int layout_home_tab_item = R.layout.layout_home_tab_item;
    public static final int layout_main_channel = R.layout.layout_main_channel;
    public static final int layout_tab_item = R.layout.layout_tab_item;
    public static final int vw_common_item = R.layout.vw_common_item;
    public static final int vw_left_tab = R.layout.vw_left_tab;
    public static final int vw_left_tab_item = R.layout.vw_left_tab_item;
    public static final int vw_top_tab = R.layout.vw_top_tab;
}
