package app.module;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorRes {
    public static final int activity_background = R.color.activity_background;
}
