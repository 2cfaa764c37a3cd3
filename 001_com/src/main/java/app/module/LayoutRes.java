package app.module;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutRes {
    public static final int activity_common_layout_base = R.layout.activity_common_layout_base;
    public static final int layout_common_loading = R.layout.layout_common_loading;
    public static final int view_common_data_empty = R.layout.view_common_data_empty;
    public static final int view_common_data_error = R.layout.view_common_data_error;
    public static final int view_common_net_loading = R.layout.view_common_net_loading;
}
