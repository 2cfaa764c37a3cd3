package app.resources3;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int back_button = R.id.back_button;
    public static final int btn_forward = R.id.btn_forward;
    public static final int btn_forward_cancel = R.id.btn_forward_cancel;
    public static final int dialog_content = R.id.dialog_content;
    public static final int et_content = R.id.et_content;
    public static final int et_forward_content = R.id.et_forward_content;
    public static final int fl_fragment = R.id.fl_fragment;
    public static final int fl_fragment_container = R.id.fl_fragment_container;
    public static final int fl_image = R.id.fl_image;
    public static final int icon_delete = R.id.icon_delete;
    public static final int iv_comment_icon = R.id.iv_comment_icon;
    public static final int iv_forward = R.id.iv_forward;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_image_content = R.id.iv_image_content;
    public static final int iv_praise_icon = R.id.iv_praise_icon;
    public static final int iv_repost_icon = R.id.iv_repost_icon;
    public static final int iv_video_play_button = R.id.iv_video_play_button;
    public static final int iv_weibo_image = R.id.iv_weibo_image;
    public static final int ll_comment = R.id.ll_comment;
    public static final int ll_praise = R.id.ll_praise;
    public static final int ll_repost = R.id.ll_repost;
    public static final int ll_weibo_card_header = R.id.ll_weibo_card_header;
    public static final int rv_images = R.id.rv_images;
    public static final int tv_comment_empty_content = R.id.tv_comment_empty_content;
    public static final int tv_comment_num = R.id.tv_comment_num;
    public static final int tv_media_name = R.id.tv_media_name;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_num_current = R.id.tv_num_current;
    public static final int tv_num_total = R.id.tv_num_total;
    public static final int tv_praise_num = R.id.tv_praise_num;
    public static final int tv_publish_time = R.id.tv_publish_time;
    public static final int tv_repost_num = R.id.tv_repost_num;
    public static final int tv_tag = R.id.tv_tag;
    public static final int tv_weibo_card_text = R.id.tv_weibo_card_text;
    public static final int vp_images_content = R.id.vp_images_content;
    public static final int vp_list = R.id.vp_list;
    public static final int vw_left_tab = R.id.vw_left_tab;
    public static final int weibo_detail_default_loading = R.id.weibo_detail_default_loading;
    public static final int weibo_detail_default_reloading = R.id.weibo_detail_default_reloading;
    public static final int wii_images = R.id.wii_images;
    public static final int wua_user = R.id.wua_user;
}
