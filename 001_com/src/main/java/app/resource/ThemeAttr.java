package app.resource;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ThemeAttr {
    public static final int colorSurface = R.attr.colorSurface;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
}
