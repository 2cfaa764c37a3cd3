package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Dimens {
    public static final int dp_8 = R.dimen.dp_8;
    public static final int pics_group_style_height = R.integer.pics_group_style_height;
    public static final int pics_group_style_width = R.integer.pics_group_style_width;
}
