package app.resources3;

import com.sina.news.pad.R;

/** Layout ids by name, from R. */
public final class LayoutRes {
    public static final int item_post_editor = R.layout.item_post_editor;
    public static final int item_post_images = R.layout.item_post_images;
    public static final int layout_weibo_forward_image = R.layout.layout_weibo_forward_image;
    public static final int layout_weibo_post_add_image = R.layout.layout_weibo_post_add_image;
    public static final int weibo_image = R.layout.weibo_image;
    public static final int layout_dialog_forward = R.layout.layout_dialog_forward;
    public static final int dialog_loading = R.layout.dialog_loading;
}
