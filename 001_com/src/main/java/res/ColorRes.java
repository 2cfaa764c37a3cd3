package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorRes {
    public static final int background_blue_gray = R.color.background_blue_gray;
    public static final int common_background_card = R.color.common_background_card;
}
