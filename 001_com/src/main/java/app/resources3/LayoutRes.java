package app.resources3;

import com.sina.news.pad.R;

/** Layout ids by name, from R. */
public final class LayoutRes {
    public static final int activity_common = R.layout.activity_common;
    public static final int activity_weibo_home = R.layout.activity_weibo_home;
    public static final int card_weibo_single_image = R.layout.card_weibo_single_image;
    public static final int card_weibo_text = R.layout.card_weibo_text;
    public static final int fragment_weibo_home_landscape = R.layout.fragment_weibo_home_landscape;
    public static final int fragment_weibo_image = R.layout.fragment_weibo_image;
    public static final int fragment_weibo_image_list = R.layout.fragment_weibo_image_list;
    public static final int layout_weibo_detail_comment_footer = R.layout.layout_weibo_detail_comment_footer;
    public static final int layout_weibo_detail_image = R.layout.layout_weibo_detail_image;
    public static final int layout_weibo_entry = R.layout.layout_weibo_entry;
    public static final int vw_card_header = R.layout.vw_card_header;
    public static final int vw_media_header = R.layout.vw_media_header;
    public static final int weibo_card_comment_bar = R.layout.weibo_card_comment_bar;
    public static final int weibo_card_image_v4 = R.layout.weibo_card_image_v4;
    public static final int weibo_image = R.layout.weibo_image;
    public static final int item_post_editor = R.layout.item_post_editor;
    public static final int item_post_images = R.layout.item_post_images;
    public static final int layout_weibo_forward_image = R.layout.layout_weibo_forward_image;
    public static final int layout_weibo_post_add_image = R.layout.layout_weibo_post_add_image;
    public static final int layout_dialog_forward = R.layout.layout_dialog_forward;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int item_weibo_images = R.layout.item_weibo_images;
    public static final int layout_view_images_landscape = R.layout.layout_view_images_landscape;
}
