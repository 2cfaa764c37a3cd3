package app.resources6;

import com.sina.news.pad.R;

public final class ViewIds {
    public static final int ll_privacy_dialog_view = R.id.ll_privacy_dialog_view;
    public static final int tv_privacy_dialog_title = R.id.tv_privacy_dialog_title;
    public static final int tv_privacy_content = R.id.tv_privacy_content;
    public static final int tv_user_protocol = R.id.tv_user_protocol;
    public static final int tv_user_privacy = R.id.tv_user_privacy;
    public static final int bt_agree = R.id.bt_agree;
    public static final int bt_disagree = R.id.bt_disagree;
}
