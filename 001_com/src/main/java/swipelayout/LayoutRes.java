package swipelayout;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutRes {
    public static final int layout_sina_swipe_to_load = R.layout.layout_sina_swipe_to_load;
}
