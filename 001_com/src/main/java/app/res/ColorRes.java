package app.res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class ColorRes {
    public static final int common_text = R.color.common_text;
    public static final int feed_item_text_selected = R.color.feed_item_text_selected;
    public static final int item_title_text_selected = R.color.item_title_text_selected;
    public static final int mine_item_bg = R.color.mine_item_bg;
    public static final int tab_item_selected_bg = R.color.tab_item_selected_bg;
    public static final int tab_item_selected_text_color = R.color.tab_item_selected_text_color;
    public static final int tab_item_unselected_bg = R.color.tab_item_unselected_bg;
    public static final int tab_item_unselected_text_color = R.color.tab_item_unselected_text_color;
    public static final int transparent = R.color.transparent;
}
