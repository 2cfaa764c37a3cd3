package res;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class StyleableIds {
    public static final int[] MineItemView = R.styleable.MineItemView;
    public static final int MineItemView_desc = R.styleable.MineItemView_desc;
    public static final int MineItemView_icon = R.styleable.MineItemView_icon;
    public static final int MineItemView_title = R.styleable.MineItemView_title;
}
