package dialogres;

import com.sina.news.pad.R;

/** Resource ids by name, from R. */
public final class IdRes {
    public static final int container = R.id.container;
    public static final int tv_dialog_negative = R.id.tv_dialog_negative;
    public static final int tv_dialog_positive = R.id.tv_dialog_positive;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_title = R.id.tv_title;
}
