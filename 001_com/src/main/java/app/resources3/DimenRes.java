package app.resources3;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class DimenRes {
    public static final int dp_8 = R.dimen.dp_8;
    public static final int weibo_back_button_height = R.dimen.weibo_back_button_height;
    public static final int weibo_back_button_width = R.dimen.weibo_back_button_width;
    public static final int weibo_card_image_view_num_landscape = R.dimen.weibo_card_image_view_num_landscape;
    public static final int weibo_card_image_view_num_portrait = R.dimen.weibo_card_image_view_num_portrait;
}
