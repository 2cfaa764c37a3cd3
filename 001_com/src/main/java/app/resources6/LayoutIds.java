package app.resources6;

import com.sina.news.pad.R;

public final class LayoutIds {
    public static final int vw_dialog_privacy = R.layout.vw_dialog_privacy;
    public static final int layout_pic_feed = R.layout.layout_pic_feed;
}
