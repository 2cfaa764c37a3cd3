package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class LayoutIds {
    public static final int item_default_card = R.layout.item_default_card;
    public static final int layout_default_footer_card = R.layout.layout_default_footer_card;
    public static final int fragment_feed = R.layout.fragment_feed;
    public static final int fragment_personalise_setting = R.layout.fragment_personalise_setting;
    public static final int view_mine_item = R.layout.view_mine_item;
}
