package app.resources6;

import com.sina.news.pad.R;

public final class LayoutIds {
    public static final int vw_dialog_privacy = R.layout.vw_dialog_privacy;
    public static final int layout_pic_feed = R.layout.layout_pic_feed;
    public static final int item_mine_item = R.layout.item_mine_item;
    public static final int item_mine_user = R.layout.item_mine_user;
}
