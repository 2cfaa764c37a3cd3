package homeresources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class StyleableIds {
    public static final int[] AboutItemView = R.styleable.AboutItemView;
    public static final int AboutItemView_android_text = R.styleable.AboutItemView_android_text;
}
