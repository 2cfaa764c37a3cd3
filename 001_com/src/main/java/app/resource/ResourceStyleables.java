package app.resource;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ResourceStyleables {
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    public static final int TextAppearance_android_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    public static final int TextAppearance_android_textColor = R.styleable.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_textSize = R.styleable.TextAppearance_android_textSize;
    public static final int TextAppearance_android_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_typeface = R.styleable.TextAppearance_android_typeface;
    public static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
}
