package resources;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class Colors {
    public static final int background_2_normal = R.color.background_2_normal;
    public static final int channel_ui_main_bg_color = R.color.channel_ui_main_bg_color;
}
