package app.resources6;

import com.sina.news.pad.R;

public final class ResourceColor {
    public static final int background_2 = R.color.background_2;
    public static final int text_1 = R.color.text_1;
    public static final int transparent_60p = R.color.transparent_60p;
    public static final int background_2_normal = R.color.background_2_normal;
    public static final int common_background_card = R.color.common_background_card;
}
