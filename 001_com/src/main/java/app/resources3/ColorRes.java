package app.resources3;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorRes {
    public static final int blue_2_day_normal = R.color.blue_2_day_normal;
    public static final int common_text = R.color.common_text;
    public static final int feed_selected = R.color.feed_selected;
}
