package app.res3;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class DrawableRes {
    public static final int ic_logo_default = R.drawable.ic_logo_default;
}
