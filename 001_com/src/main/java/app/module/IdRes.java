package app.module;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int divider_line_common = R.id.divider_line_common;
    public static final int iv_common_error_icon = R.id.iv_common_error_icon;
    public static final int iv_common_icon_state = R.id.iv_common_icon_state;
    public static final int iv_common_left_btn = R.id.iv_common_left_btn;
    public static final int layout_content = R.id.layout_content;
    public static final int rl_common_empty = R.id.rl_common_empty;
    public static final int rl_common_error = R.id.rl_common_error;
    public static final int rl_common_loadcon = R.id.rl_common_loadcon;
    public static final int toolbar = R.id.toolbar;
    public static final int tv_common_center_subtitle = R.id.tv_common_center_subtitle;
    public static final int tv_common_center_title = R.id.tv_common_center_title;
    public static final int tv_common_error_msg = R.id.tv_common_error_msg;
    public static final int tv_common_left_btn = R.id.tv_common_left_btn;
    public static final int tv_common_message = R.id.tv_common_message;
    public static final int tv_common_refresh = R.id.tv_common_refresh;
    public static final int tv_common_right_btn = R.id.tv_common_right_btn;
    public static final int v_common_empty = R.id.v_common_empty;
    public static final int v_common_error = R.id.v_common_error;
    public static final int v_common_loading = R.id.v_common_loading;
    public static final int view_common_loading = R.id.view_common_loading;
}
