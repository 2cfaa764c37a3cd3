package app.resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorRes {
    public static final int activity_background = R.color.activity_background;
    public static final int progress_background = R.color.progress_background;
    public static final int progress_foreground = R.color.progress_foreground;
    public static final int transparent = R.color.transparent;
}
